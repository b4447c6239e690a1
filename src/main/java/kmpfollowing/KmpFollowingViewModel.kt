package kmpfollowing

import androidx.lifecycle.ViewModel

/**
 * The KMP following tab's view model: the fragment hands it to the tab's FollowingTabStore (and
 * through it to every store of the tab), which keeps the tab's state.
 */
class KmpFollowingViewModel : ViewModel()
