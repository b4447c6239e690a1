/*
 * Binds one DigitizedWithoutCandidateState to a view, so that each tap passes that state unchanged
 * to the screen's onStateClick().
 */
package app.home.virtualcard

import android.view.View
import app.home.McScreen
import app.promotion2.VirtualCardState

class SharedItemClickListener(
    private val mainMcFragment: McScreen,
    private val state: VirtualCardState.ActiveState.DigitizedWithoutCandidateState
) : View.OnClickListener {
    override fun onClick(v: View) {
        mainMcFragment.onStateClick(state)
    }
}
