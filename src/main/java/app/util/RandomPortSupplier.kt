/*
 * Each call draws a fresh Int from Random.Default; the bound 2147418112 plus the offset 65536 ends
 * exactly at Int.MAX_VALUE, so the sum never overflows.
 */
package app.util

import kotlin.jvm.internal.j_2
import kotlin.random.Random

import app.view.NoArgFunction

object RandomPortSupplier : j_2(0), NoArgFunction {
  // Yields a value in [65536, Int.MAX_VALUE].
  override fun invoke(): Int = Random.Default.nextInt(2147418112) + 65536
}
