/*
 * Two kinds of text run, plain or URL, held as a sealed hierarchy.
 */
package app.feed.ui

sealed class LinkSegment {
    data class Text(val text: String) : LinkSegment()
    data class Link(val text: String) : LinkSegment()
}
