package kmpfollowing

import androidx.lifecycle.ViewModel

/**
 * The KMP following tab's view model: the fragment hands it to the tab's FollowingTabStore (and
 * through it to every store of the tab), which keeps the tab's state.
 */
class KmpFollowingViewModel : ViewModel() {
    /** What the tab's injected stores are built with: this view model, as the fragment hands it. */
    val id: KmpFollowingViewModel get() = this
    val parameter: KmpFollowingViewModel get() = this
}
