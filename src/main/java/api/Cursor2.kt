package api

/**
 * success starts false and message starts null until something sets them.
 */
internal class Cursor2 {
    var success: Boolean = false
    var message: String? = null
}
