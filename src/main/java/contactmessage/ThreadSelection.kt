/*
 * Two states: a selection made or a selection cleared.
 */
package contactmessage

sealed class ThreadSelection {
    object SelectionCleared : ThreadSelection()
    object SelectionMade : ThreadSelection()
}
