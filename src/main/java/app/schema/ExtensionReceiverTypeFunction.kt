/*
 * Maps a callable member to the type of its extension receiver, throwing NullPointerException for
 * a member that has no receiver.
 */
package app.schema

import app.descriptors.CallableMember
import app.types.TypeModel

object ExtensionReceiverTypeFunction : (CallableMember) -> TypeModel {
    override fun invoke(p1: CallableMember): TypeModel =
        p1.extensionReceiverParameter!!.type
}
