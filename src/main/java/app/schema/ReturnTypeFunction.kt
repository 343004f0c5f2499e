/*
 * Maps a callable member to its return type, throwing NullPointerException when the return type is
 * null.
 */
package app.schema

import app.descriptors.CallableMember
import app.types.TypeModel

object ReturnTypeFunction : (CallableMember) -> TypeModel {
    override fun invoke(p1: CallableMember): TypeModel =
        p1.returnType!!
}
