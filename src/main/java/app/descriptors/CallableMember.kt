/*
 * Read-only contracts: a callable member with an optional extension receiver and a nullable return
 * type, and a receiver whose type is never null.
 */
package app.descriptors

import app.types.TypeModel

/**
 * A function or property of the descriptor model: its extension receiver, if any, and its return
 * type, which is null until resolved.
 */
interface CallableMember {
    val extensionReceiverParameter: ReceiverParameter?
    val returnType: TypeModel?
}

/**
 * The receiver parameter of a callable member.
 */
interface ReceiverParameter {
    val type: TypeModel
}
