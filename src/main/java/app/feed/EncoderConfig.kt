package app.feed

/**
 * What a JSON encode is set up with: the encoders that write a class as a JSON object (their
 * fields added by name), those that write a class as one JSON value, the one used for classes
 * neither knows, and whether null fields are left out.
 */
class EncoderConfig(
    val objectEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>,
    val valueEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>,
    val fallbackEncoder: (Any, JsonEncoderContext) -> Unit,
    val ignoreNullValues: Boolean,
)
