package app.work

// The serializers module that app.codec's readers and writers report as their context.
typealias WorkContext = kotlinx.serialization.modules.SerializersModule
