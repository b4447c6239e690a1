package listevent

/** Asks a list screen to scroll back to its first row. */
object ScrollToTopEvent
