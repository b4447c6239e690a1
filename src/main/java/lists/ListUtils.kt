package lists

/**
 * List helpers of the company detail states.
 */
object ListUtils {
    /**
     * Joins the items with ", ", each through [transform] when given; an empty list gives null.
     */
    fun joinOrNull(list: List<*>, transform: ((Any?) -> Any?)?): String? {
        if (list.isEmpty()) return null
        return list.joinToString(", ") { item -> (transform?.invoke(item) ?: item).toString() }
    }
}
