package kmpfollowing

import androidx.lifecycle.ViewModel

/**
 * The KMP following tab's view model: the fragment hands it to the tab's FollowingTabStore (and
 * through it to every store of the tab), which keeps the tab's state.
 */
class KmpFollowingViewModel : ViewModel() {
    /*
     * The tab's dispatch classes hand the view model to Koin under these names; each is the view
     * model itself, as in the fragment's own parametersOf(kmpViewModel).
     */
    val items: KmpFollowingViewModel get() = this
    val id: KmpFollowingViewModel get() = this
    val key: KmpFollowingViewModel get() = this
    val parameter: KmpFollowingViewModel get() = this
}
