/*
 * Predicate over a ConcreteType that accepts it only when its declaration is a ScopedClassifier
 * whose containing declaration is an OwnerDeclaration.
 */
package app.descriptor

import kotlin.jvm.internal.j_2

import descriptors.ScopedClassifier

import declarations.OwnerDeclaration

import types.ConcreteType

import app.view.ViewClickFunction

object TypeAliasFilter : j_2(1), ViewClickFunction {
  override fun invoke(type: Any): Boolean {
      type as ConcreteType
      val typeAliasDescriptor = type.getTypeConstructor().getDeclaration()

      // The `is` check smart-casts, so getContainingDeclaration is called only on a
      // ScopedClassifier; any other declaration returns false at once.
      return typeAliasDescriptor is ScopedClassifier && typeAliasDescriptor.getContainingDeclaration() is OwnerDeclaration
  }
}
