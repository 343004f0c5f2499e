/*
 * Wraps ResourceLoader.loadResource as a Kotlin function reference that also acts as a
 * ViewClickFunction, so a caller can invoke it with one argument and get an InputStream.
 */
package app.resources

import app.functions.ViewClickFunction
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class LoadResourceReference(arity: Int, receiver: Any?) : FunctionReference(arity, receiver),
  ViewClickFunction {
  override val name: String
    get() = "loadResource"

  override fun getOwner(): KDeclarationContainer {
    return Reflection.getOrCreateKotlinClass(ResourceLoader::class.java)
  }

  override fun getSignature(): String {
    return "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
  }

  /**
   * An argument that is not a String makes the cast throw ClassCastException before loadResource
   * runs.
   */
  override fun invoke(p1: Any?): Any? = ResourceLoader.loadResource(p1 as String)
}
