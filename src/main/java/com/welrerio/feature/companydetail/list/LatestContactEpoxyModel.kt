/*
 * Binds the latest-contacts section. Each bind points the nested contact list at
 * contactController's adapter, then replaces any earlier CompanyDetailStateObserver on store.state
 * with a new one tied to lifecycleOwner. Unbind removes the observer, so at most one stays
 * registered per model. LatestContactFactory mirrors the constructor, and LatestContactListener
 * receives the "more" click.
 */
package com.welrerio.feature.companydetail.list

import androidx.lifecycle.LifecycleOwner
import app.binding.LatestCompanyContactBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.PagedItems
import com.welrerio.feature.companydetail.CompanyDetailViewModel
import companydetail.ui.CompanyDetailStateObserver
import androidx.databinding.ViewDataBinding
import companydetail.action.FirstPageCompanyContactListFetchActionCreator

/**
 * Latest-contacts section hosting a nested list. Rows come from
 * LatestCompanyContactEpoxyController, and the store's state goes to CompanyDetailStateObserver.
 */
abstract class LatestContactEpoxyModel(
    val lifecycleOwner: LifecycleOwner,
    val companyId: CompanyId,
    val store: CompanyDetailViewModel,
    val contactController: LatestCompanyContactEpoxyController,
    val listener: LatestContactListener,
    val useCase: FirstPageCompanyContactListFetchActionCreator
) : DataBindingEpoxyModel() {

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Any other binding type is ignored, and the earlier observer, if any, is left registered.
        if (holder !is LatestCompanyContactBinding) return
        // The list sits inside networkErrorView. Using the controller's adapter lets the rows
        // built by LatestCompanyContactEpoxyController show up here.
        holder.networkErrorView.contactList.adapter = contactController.adapter
        // Removes the prior observer first, so rebinding does not add a second one to the same
        // state.
        stateObserver?.let { store.state.removeObserver(it) }
        val observer = CompanyDetailStateObserver(this, holder)
        stateObserver = observer
        store.state.observe(lifecycleOwner, observer)
    }

    /**
     * The observer from the latest successful bind, or null after unbind.
     */
    private var stateObserver: CompanyDetailStateObserver? = null

    /**
     * Stops state updates from reaching the released binding before the base class unbinds.
     */
    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        stateObserver?.let { store.state.removeObserver(it) }
        stateObserver = null
        super.unbind(holder)
    }

    /**
     * CompanyInformationTabEpoxyController reads these six values when it builds the section model
     * for a CompanyDetailViewModel store.
     */
    class LatestContactFactory(
        val lifecycleOwner: LifecycleOwner,
        val companyId: CompanyId,
        val store: CompanyDetailViewModel,
        val contactController: LatestCompanyContactEpoxyController,
        val listener: LatestContactListener,
        val useCase: FirstPageCompanyContactListFetchActionCreator
    )

    /**
     * Receives the paged contact list when more contacts are requested.
     */
    interface LatestContactListener {
        fun onMoreClick(contacts: PagedItems<CompanyContact>)
    }
}
