/*
 * Binds one DigitizingState to a view, so that each tap hands that same state back to the screen's
 * onStateClick().
 */
package app.home.virtualcard

import android.view.View
import app.home.McScreen
import app.promotion2.VirtualCardState

class ItemClickListener(
    private val mainMcFragment: McScreen,
    private val state: VirtualCardState.ActiveState.DigitizingState
) : View.OnClickListener {
    override fun onClick(v: View) {
        mainMcFragment.onStateClick(state)
    }
}
