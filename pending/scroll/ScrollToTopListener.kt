package scroll

/**
 * A screen whose list can be brought back to its first row from outside, such as a tab host
 * reacting to a second tap on the tab.
 */
interface ScrollToTopListener {
    fun scrollToTop()
}
