package j8

/** Joins list items into one line of display text. */
object ListUtils {
    fun <T> joinToText(items: List<T>, transform: ((T) -> CharSequence)?): String =
        items.joinToString(separator = ", ", transform = transform)
}
