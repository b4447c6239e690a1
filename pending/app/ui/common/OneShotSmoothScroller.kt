package app.ui.common

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class OneShotSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    private var isInterimApplied = false

    override fun d() {
        isInterimApplied = false
    }

    /**
     * Only the first interim update reaches the superclass; later ones set action.d from a until
     * d() clears the flag.
     */
    override fun updateActionForInterimTarget(action: RecyclerView.SmoothScroller.Action) {
        if (isInterimApplied) {
            action.d = a
        } else {
            super.updateActionForInterimTarget(action)
            isInterimApplied = true
        }
    }
}
