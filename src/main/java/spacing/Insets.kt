package spacing

/**
 * An inset value with its three companion offsets, as LazyFactory.createInsets builds it.
 */
data class Insets(val value: Float, val top: Int, val end: Int, val bottom: Int)
