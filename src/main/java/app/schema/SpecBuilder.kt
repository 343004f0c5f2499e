/*
 * Members are appended to one list in call order. returns() attaches a type to whichever member
 * came last, so it must directly follow the function() or property() call it belongs to.
 */
package app.schema

import app.jvm.PrimitiveType

/**
 * Collects the member specs of one class: functions and properties by name, each with its types in
 * order (the value type last), and for a function optionally a primitive return type.
 */
class SpecBuilder(val className: String) {
    /**
     * The vararg array is copied with toList, so later changes to the caller's array leave the
     * member unchanged.
     */
    class Member(val kind: String, val name: String, val types: List<TypeSpec>) {
        var returnType: PrimitiveType? = null
    }

    val members = ArrayList<Member>()

    fun function(name: String, vararg types: TypeSpec) {
        members.add(Member("function", name, types.toList()))
    }

    fun property(name: String, vararg types: TypeSpec) {
        members.add(Member("property", name, types.toList()))
    }

    /**
     * Sets the return type of the member added last.
     */
    fun returns(type: PrimitiveType) {
        // Calling returns() before any member throws IllegalStateException naming the class;
        // calling it twice replaces the earlier type.
        check(members.isNotEmpty()) { "returns() before any member of $className" }
        members[members.size - 1].returnType = type
    }
}
