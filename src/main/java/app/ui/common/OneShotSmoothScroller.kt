package app.ui.common

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class OneShotSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    private var isInterimApplied = false

    override fun onStart() {
        isInterimApplied = false
    }

    /**
     * Only the first interim update reaches the superclass; later ones jump straight to the target position until
     * onStart() clears the flag.
     */
    override fun updateActionForInterimTarget(action: RecyclerView.SmoothScroller.Action) {
        if (isInterimApplied) {
            action.jumpTo(targetPosition)
        } else {
            super.updateActionForInterimTarget(action)
            isInterimApplied = true
        }
    }
}
