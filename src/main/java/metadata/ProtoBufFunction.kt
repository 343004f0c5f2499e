package metadata

/**
 * A function as serialized in Kotlin class metadata.
 */
interface ProtoBufFunction
