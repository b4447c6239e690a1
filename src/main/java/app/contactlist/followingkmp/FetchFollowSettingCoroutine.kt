package app.contactlist.followingkmp

import app.contacts.following.FollowingTabState
import app.following.flux.CompanyNewsTelvaViaRenewalItemBinding
import kotlinx.coroutines.flow.asStateFlow

internal class FetchFollowSettingCoroutine(
    private val fragment: KmpFollowingContactListFragment
) {
    suspend operator fun invoke() {
        val model = fragment.searchResultStore.value as CompanyNewsTelvaViaRenewalItemBinding
        val viewModel = fragment.getFollowingViewModel()
        // This reads one snapshot of the state, so later target changes are not pushed to the
        // model by this call.
        val state = viewModel.stateSource.asStateFlow()
        val view = state.value as FollowingTabState
        model.update(view.currentTarget)
    }
    }
