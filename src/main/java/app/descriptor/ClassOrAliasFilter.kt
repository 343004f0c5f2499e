/*
 * Predicate that casts its argument to ConcreteType and accepts it when the declaration behind its
 * type constructor is either an OwnerDeclaration or a ScopedClassifier.
 */
package app.descriptor

import kotlin.jvm.internal.j_2

import descriptors.ScopedClassifier

import declarations.OwnerDeclaration

import types.ConcreteType

import app.view.ViewClickFunction

object ClassOrAliasFilter : j_2(1), ViewClickFunction {
  override fun invoke(type: Any): Boolean {
      // Any argument that is not a ConcreteType throws ClassCastException.
      type as ConcreteType
      val declarationDescriptor = type.getTypeConstructor().getDeclaration()

      return declarationDescriptor is OwnerDeclaration || declarationDescriptor is ScopedClassifier
  }
}
