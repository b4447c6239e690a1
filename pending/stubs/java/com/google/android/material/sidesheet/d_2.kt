// Stand-in for Material's SideSheetBehavior.StateSettlingTracker (SideSheetBehavior.d_2 under the shrinker's name; the
// library keeps the class, the sheet's drag helper and its internal state setter private, so the merged runnable
// can't reach them on the served SideSheetBehavior). It carries the plain work itself: [d_2.a] continues settling the
// sheet towards a target state one animation frame at a time, through the merged settling runnable [d_2.step]; the
// sheet [d_2.Settling] holds its view, its drag helper and its state.
package com.google.android.material.sidesheet

import android.view.View
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

class d_2(
    @JvmField val `this$0`: Settling,
    targetState: Int,
) {
    /** The state the sheet settles towards. */
    @JvmField
    var a: Int = targetState

    /** Whether a settling step is posted and not yet run. */
    @JvmField
    var b: Boolean = false

    /** The step that runs on the next animation frame (the merged settling runnable). */
    var step: Runnable? = null

    /** Settles towards [targetState]: posts the next step unless one is already posted. */
    fun a(targetState: Int) {
        a = targetState
        val view = `this$0`.view ?: return
        val next = step ?: return
        if (!b) {
            ViewCompat.postOnAnimation(view, next)
            b = true
        }
    }

    /** A side sheet being settled: its view, the drag helper moving it ([i]) and its state ([h], 2 while settling). */
    class Settling(
        @JvmField val i: DragHelper?,
        @JvmField var view: View?,
    ) {
        @JvmField
        var h: Int = 2 // STATE_SETTLING

        /** Sets the sheet's state. */
        fun x(state: Int) {
            h = state
        }
    }

    /** The drag helper moving the sheet; [g] moves it one step and tells whether it is still settling. */
    class DragHelper(private val helper: ViewDragHelper) {
        fun g(): Boolean = helper.continueSettling(true)
    }
}
