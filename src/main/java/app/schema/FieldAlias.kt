package app.schema

// The element readers and writers in app.codec address a value through kotlinx.serialization's
// descriptor of the class being read or written.
typealias Field = kotlinx.serialization.descriptors.SerialDescriptor
