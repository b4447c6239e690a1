package api

/** Where the next page of a cursor-paged feed starts, and whether the last page said more follow. */
class Cursor {
    var hasNext: Boolean = false
    var nextCursor: String? = null
}
