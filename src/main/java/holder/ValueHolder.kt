package holder

/**
 * One value handed on as an object, such as the URI of an exported image to share.
 */
data class ValueHolder<T>(val value: T)
