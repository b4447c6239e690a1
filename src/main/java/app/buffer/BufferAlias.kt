package app.buffer

// The primitive element reads and writes in app.codec take the same descriptor as the others.
typealias Buffer = kotlinx.serialization.descriptors.SerialDescriptor
