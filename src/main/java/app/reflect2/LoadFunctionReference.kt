/*
 * Callable reference to MemberLoader.loadFunction that reports its name, owner class and JVM
 * signature. invoke casts the first argument to MemberLoader and the second to ProtoBufFunction,
 * then calls loadFunction.
 */
package app.reflect2

import kotlin.reflect.KDeclarationContainer

import metadata.ProtoBufFunction

import kotlin.jvm.internal.g_2
import kotlin.jvm.internal.w_2

import app.view.TwoArgFunction

import deserialization.MemberLoader

object LoadFunctionReference : g_2(2), TwoArgFunction {
  override val name: String
    get() = "loadFunction"
  override fun getOwner(): KDeclarationContainer = w_2.a.b(MemberLoader::class.java)
  override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

  /**
   * Arguments of any other type throw ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as MemberLoader).loadFunction(p2 as ProtoBufFunction)
}
