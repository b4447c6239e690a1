package actions

import app.toolbar.ActivityExtensions
import solberex.screen.SolbeRexResultFragment

/**
 * Runs when a list's scroll comes to rest; [kind] picks what [target] is and what happens. The
 * target must be the type its kind expects, or the cast throws ClassCastException.
 */
class IdleScrollListener(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Scrolling the search result list hides the keyboard.
            18 -> ActivityExtensions.hideKeyboard(target as SolbeRexResultFragment)
        }
    }
}
