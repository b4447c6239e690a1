/*
 * Fades in MainFragment's balloon view once the snackbar is on screen, but only when the Flagged
 * mode's enabled flag is set.
 */
package com.welrerio.feature.virtualcard.main

import android.view.View
import android.view.animation.AnimationUtils
import com.google.android.material.snackbar.Snackbar
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment

internal class SnackbarCallback(
    private val mode: ZenveTroFragment.TransitionMode,
    private val fragment: MainFragment
) : Snackbar.Callback() {
    override fun onShown(transientBottomBar: Snackbar?) {
        // This cast throws for any mode other than Flagged; MainFragment builds this callback only
        // in its Flagged branch.
        if ((mode as ZenveTroFragment.TransitionMode.Flagged).enabled) {
            with(fragment.binding!!.balloonView) {
                startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
                visibility = View.VISIBLE
            }
        }
    }
}
