package app.companydetail4

import androidx.lifecycle.Observer
import com.welrerio.feature.companydetail.CompanyDetailState
import com.welrerio.feature.companydetail.CompanyFamiliarUsersActivity
import app.binding.FamiliarUserActivityBinding
import extensions.setVisible
import app.callbacks2.SecondaryClickListener

class FamiliarUsersObserver(val activity: CompanyFamiliarUsersActivity, val binding: FamiliarUserActivityBinding) : Observer<CompanyDetailState> {

    override fun onChanged(companyDetailState: CompanyDetailState) {
        // The list stays shown while loading as well as when content is visible.
        binding.recyclerView.setVisible(companyDetailState.status.isContentVisible || companyDetailState.status.isLoadingVisible)
        binding.userSummary.root.setVisible(companyDetailState.status.isHeaderVisible)
        binding.networkError.root.setVisible(companyDetailState.status.isNetworkErrorVisible)

        // The adapter receives every state, error states included.
        activity.adapter.updateState(companyDetailState)

        // Only the network error state sets the action button's listener; the other states leave
        // it as it was.
        when (companyDetailState) {
            is CompanyDetailState.ContentState,
            CompanyDetailState.ApiErrorState,
            CompanyDetailState.LoadingState -> Unit
            is CompanyDetailState.NetworkErrorState -> {
                binding.networkError.actionButton.setOnClickListener(SecondaryClickListener(5, activity))
            }
        }
    }
}
