package companydetail.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.toolbar.setShimmerVisible
import app.toolbar.setVisible
import app.virtualcard.share.UrlSettingsClickListener
import bindings.CompanyInfoBinding
import com.welrerio.feature.companydetail.CompanyInformationTabViewState
import com.welrerio.feature.companydetail.list.LatestContactEpoxyModel
import app.signin2.DigitizationFailureActionListener

class CompanyDetailStateObserver(
    private val model: LatestContactEpoxyModel,
    private val binding: ViewDataBinding
) : Observer<CompanyInformationTabViewState> {

    override fun onChanged(state: CompanyInformationTabViewState) {
        // The binding must be a CompanyInfoBinding, or the cast throws.
        val infoBinding = binding as CompanyInfoBinding
        with(state.status) {
            infoBinding.recyclerBlock.root.setVisible(isContentVisible)
            infoBinding.headerBlock.root.setVisible(isHeaderVisible)
            infoBinding.footer.root.setVisible(isNetworkErrorVisible)
            infoBinding.shimmerBlock.root.setShimmerVisible(isLoadingVisible)
        }

        // Only the loaded and network error states wire listeners; other states change visibility
        // only.
        when (state) {
            is CompanyInformationTabViewState.LoadedState -> {
                with(infoBinding.recyclerBlock) {
                    recyclerView.setVisible(state.recyclerViewVisibility)
                    emptyText.setVisible(state.emptyTextVisibility)
                    model.contactController.setData(state.latestCompanyStateList)

                    // GONE, not INVISIBLE, so a hidden button takes no layout space.
                    moreButton.setVisibility(if (state.moreVisibility) View.VISIBLE else View.GONE)
                    // The listener holds this state and is replaced on each LoadedState, so a
                    // click uses the latest state.
                    moreButton.setOnClickListener(UrlSettingsClickListener(
                        model,
                        3,
                        state
                    ))
                }
            }

            is CompanyInformationTabViewState.NetworkErrorState -> {
                // The retry listener is attached only while the network error state is shown.
                infoBinding.footer.footerButton.setOnClickListener(
                    DigitizationFailureActionListener(
                        1,
                        model
                    )
                )
            }

            else -> {
            }
        }
    }
}
