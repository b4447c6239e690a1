/*
 * Extension functions for the contact list tab fragment: tracking the tab at a pager position, and
 * driving the balloon from a visibility status flow. Statuses are collected only while the given
 * owner is started, and a VISIBLE status shows the balloon each time the view lifecycle reaches
 * resumed.
 */
package app.contactlist2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import balloon.DefaultTimedBalloonAction
import com.welrerio.domain.constant.VisibilityStatus
import contactlist.VirtualCardTabsBaseBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal fun ContactListTabFragment.trackSelectedTab(position: Int) {
    trackTab(tracker, ContactListTabFragment.Tab.fromPosition(position))
}

/** Shows or hides the balloon whenever the visibility status changes while started. */
internal suspend fun ContactListTabFragment.collectBalloonVisibility(
    lifecycleOwner: LifecycleOwner,
    visibilityStatus: Flow<VisibilityStatus>,
    binding: VirtualCardTabsBaseBinding,
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels the resumed-state loop when a new status arrives; without it the
        // suspended loop would block later statuses.
        visibilityStatus.collectLatest { status ->
            when (status) {
                VisibilityStatus.VISIBLE ->
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        showBalloon(binding)
                    }

                // HIDDEN only hides the container; it does not go through balloonHelper.
                VisibilityStatus.HIDDEN -> binding.balloonContainer.visibility = View.GONE
            }
        }
    }
}

internal suspend fun ContactListTabFragment.showBalloon(binding: VirtualCardTabsBaseBinding) {
    // The balloon is shown for a duration of 10000L, with true, no extra argument and a default
    // timed action.
    balloonHelper.showForDuration(
        binding.balloonContainer,
        viewLifecycleOwner,
        10000L,
        true,
        null,
        DefaultTimedBalloonAction(0),
    )
}
