package api

/**
 * success starts false and message starts null until something sets them.
 */
internal class Cursor2 {
    var success: Boolean = false
    var message: String? = null

    /** The cursor of the next page to fetch; null asks for the first page. */
    var value: String? = null

    /** Whether the last fetched page said more follow. */
    var hasNext: Boolean = true
}
