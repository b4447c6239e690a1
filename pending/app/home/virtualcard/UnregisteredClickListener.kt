/*
 * Holds a DigitizedPresentState and hands it to the screen's onStateClick() on every tap of the
 * bound view.
 */
package app.home.virtualcard

import android.view.View
import app.home.McScreen
import app.promotion2.VirtualCardState

class UnregisteredClickListener(
    private val mainMcFragment: McScreen,
    private val state: VirtualCardState.ActiveState.DigitizedPresentState
) : View.OnClickListener {
    override fun onClick(v: View) {
        mainMcFragment.onStateClick(state)
    }
}
