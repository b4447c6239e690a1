/*
 * Binds the familiar-users section. It gives the binding's RecyclerView the supplied adapter and
 * observes the store's state through a CompanyDetailObserver built from this model and the
 * binding. At most one observer from this model is registered at a time. Bind replaces it and
 * unbind removes it, and FamiliarUsersFactory carries the same values as the constructor.
 */
package com.welrerio.feature.companydetail.list

import androidx.lifecycle.LifecycleOwner
import app.binding.CompanyDetailBinding2 as FamiliarUsersBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailStore
import companydetail.ui.CompanyDetailObserver
import companydetail.ui.UserListAdapter
import androidx.databinding.ViewDataBinding
import companydetail.action.CompanyFamiliarUsersFetchActionCreator

abstract class FamiliarUsersEpoxyModel(
    val lifecycleOwner: LifecycleOwner,
    val store: CompanyDetailStore,
    val adapter: UserListAdapter,
    val companyId: CompanyId,
    val useCase: CompanyFamiliarUsersFetchActionCreator
) : DataBindingEpoxyModel() {

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        val binding = holder as? FamiliarUsersBinding ?: return
        binding.recyclerView.adapter = adapter
        // Removes the previous registration first, so repeated binds do not stack observers that
        // react to the same state.
        observer?.let { store.state.removeObserver(it) }
        val newObserver = CompanyDetailObserver(this, binding)
        observer = newObserver
        store.state.observe(lifecycleOwner, newObserver)
    }

    /**
     * The observer registered by the latest bind, or null after unbind.
     */
    private var observer: CompanyDetailObserver? = null

    /**
     * Drops the registration before the view is released, so state changes no longer reach this
     * binding.
     */
    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        observer?.let { store.state.removeObserver(it) }
        observer = null
        super.unbind(holder)
    }

    class FamiliarUsersFactory(
        val lifecycleOwner: LifecycleOwner,
        val store: CompanyDetailStore,
        val adapter: UserListAdapter,
        val companyId: CompanyId,
        val useCase: CompanyFamiliarUsersFetchActionCreator
    )
}
