/*
 * Function object that casts its argument to ConcreteType and returns TypeUtilities.transform of
 * it.
 */
package app.descriptor

import kotlin.jvm.internal.j_2

import types.ConcreteType
import types.TypeUtilities

import app.view.ViewClickFunction

object ExpandedTypeMapper : j_2(1), ViewClickFunction {
  override fun invoke(type: Any): Any? {
      type as ConcreteType

      return TypeUtilities.transform(type)
  }
}
