package companydetail.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.incomingcall.ClickDispatcher
import app.toolbar.setShimmerVisible
import app.toolbar.setVisible
import bindings.CompanyDetailBinding
import com.welrerio.feature.companydetail.CompanyDetailState
import com.welrerio.feature.companydetail.list.FamiliarUsersEpoxyModel

class CompanyDetailObserver(
    private val model: FamiliarUsersEpoxyModel,
    private val binding: ViewDataBinding
) : Observer<CompanyDetailState> {
    override fun onChanged(state: CompanyDetailState) {
        // The binding must be a CompanyDetailBinding; any other binding throws ClassCastException.
        val detailBinding = binding as CompanyDetailBinding
        with(state.status) {
            detailBinding.companyFamiliarUser.setVisible(isContentVisible)
            detailBinding.infoBlock.root.setVisible(isHeaderVisible)
            detailBinding.footer.root.setVisible(isNetworkErrorVisible)
            detailBinding.shimmerBlock.root.setShimmerVisible(isLoadingVisible)
        }

        // Block visibility is applied from state.status before the adapter swaps its items.
        model.adapter.updateState(state)

        // The footer button gets a click listener only in the network error state.
        if (state is CompanyDetailState.NetworkErrorState) {
            detailBinding.footer.footerButton.setOnClickListener(
                ClickDispatcher(
                    5,
                    model
                )
            )
        }
    }
}
