/*
 * Binds the company information section by registering a BindingStateObserver, built from this
 * model and the binding, on the FollowButtonStore state for lifecycleOwner. A new bind removes the
 * previous observer before adding its own, and unbind removes it, so at most one is active per
 * model. The InformationListener interface lists the click callbacks that the section's content
 * can invoke.
 */
package com.welrerio.feature.companydetail.list

import androidx.lifecycle.LifecycleOwner
import app.binding.CompanyDetailInfoBinding as CompanyInformationBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.entity.Company
import app.companydetail.follow.FollowButtonStore
import virtualcard4.ConfirmUiObserver as BindingStateObserver
import app.companyinfo2.CompanyInfoViewState
import data.local.CompanyAnalysisReportOnMemoryDataSource
import androidx.databinding.ViewDataBinding

abstract class InformationEpoxyModel(
    val lifecycleOwner: LifecycleOwner,
    val store: FollowButtonStore,
    val listener: InformationListener,
    analysisReportOnMemoryDataSource: CompanyAnalysisReportOnMemoryDataSource,
) : DataBindingEpoxyModel() {

    /**
     * The observer from the latest successful bind, or null when unbound.
     */
    private var stateObserver: BindingStateObserver? = null

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // For a binding of another type, this returns before the old observer is removed, so any
        // earlier registration stays in place.
        if (holder !is CompanyInformationBinding) return
        // Removing first keeps repeated binds from leaving several observers on the same state.
        stateObserver?.let { store.state.removeObserver(it) }
        val observer = BindingStateObserver(
            this,
            1,
            holder
        )
        stateObserver = observer
        store.state.observe(
            lifecycleOwner,
            observer
        )
    }

    /**
     * Removes the registration and clears the field before the holder is released.
     */
    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        stateObserver?.let { store.state.removeObserver(it) }
        stateObserver = null
        super.unbind(holder)
    }

    /**
     * CompanyInformationTabEpoxyController reads these four values when it builds the section
     * model for a FollowButtonStore.
     */
    class InformationFactory(
        val lifecycleOwner: LifecycleOwner,
        val store: FollowButtonStore,
        val listener: InformationListener,
        val analysisReportDataSource: CompanyAnalysisReportOnMemoryDataSource
    )

    /**
     * onEmailClick and onUrlClick are reached through the InformationEmailFunction and
     * InformationUrlFunction callables. The other callbacks are called directly by whoever holds
     * the listener.
     */
    interface InformationListener {
        fun onEmailClick(email: String)
        fun onUrlClick(url: String)
        fun onLocationClick(location: String)
        fun onCompanyClick(relatedCorporation: Company)
        fun onNewsClick(url: String)
        fun onMoreClick(url: String)
        fun onReportClick(viewState: CompanyInfoViewState.LoadedState.FinanceInfo.Exist)
    }
}
