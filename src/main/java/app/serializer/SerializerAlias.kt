package app.serializer

// The element serializer that app.codec's readers and writers are handed.
typealias Serializer = kotlinx.serialization.KSerializer<*>
