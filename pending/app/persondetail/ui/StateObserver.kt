package app.persondetail.ui

import androidx.lifecycle.Observer
import app.viewed.ViewedItemState
import solberex.screen.SolbeRexResultFragment

/**
 * Observer of a screen's activity-scope state; [kind] picks what [target] is and how it reacts.
 * The target must be the type its kind expects, or the cast throws ClassCastException.
 */
class StateObserver(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                // The result list is cleared whenever the search screen stops showing results.
                if (value as ViewedItemState? != ViewedItemState.SEARCH_RESULT) {
                    (target as SolbeRexResultFragment).controller.clear()
                }
            }
        }
    }
}
