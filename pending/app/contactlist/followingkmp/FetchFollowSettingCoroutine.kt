package app.contactlist.followingkmp

import app.contacts.following.FollowingTabState
import kotlinx.coroutines.flow.asStateFlow

internal class FetchFollowSettingCoroutine(
    private val fragment: KmpFollowingContactListFragment
) {
    suspend operator fun invoke() {
        val model = fragment.sideEffectStore.value
        val viewModel = fragment.followingViewModel
        // This reads one snapshot of the state, so later target changes are not pushed to the
        // model by this call.
        val state = viewModel.stateFlow.asStateFlow()
        val view = state.value as FollowingTabState
        model.update(view.currentTarget)
    }
    }
