/*
 * Clears the result list's controller whenever the activity-wide viewed-item state changes to
 * anything but SEARCH_RESULT.
 */
package app.solberex.screen

import androidx.lifecycle.Observer
import viewstate.ViewedItemState

public class ClearOnIdleObserver(
    val fragment: SolbeRexResultListFragment,
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    if ((value as ViewedItemState) != ViewedItemState.SEARCH_RESULT) {
      fragment.controller.clear()
    }
  }
}
