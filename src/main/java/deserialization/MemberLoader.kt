/*
 * Contract: turns one serialized function proto into an untyped loaded member.
 */
package deserialization

import metadata.ProtoBufFunction

/**
 * Builds member descriptors from their serialized metadata.
 */
interface MemberLoader {
    fun loadFunction(proto: ProtoBufFunction): Any
}
