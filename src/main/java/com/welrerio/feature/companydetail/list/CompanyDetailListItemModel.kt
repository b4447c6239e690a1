/*
 * Epoxy data-binding model for a company detail item that gives the item's news view an image
 * loader and click handler, and watches the store's state while the item is bound.
 * setDataBindingVariables removes any earlier observer, then registers a new one against
 * lifecycleOwner and remembers it. unbind removes and forgets that observer, so each bind replaces
 * the previous observer instead of adding another.
 */
package com.welrerio.feature.companydetail.list

import androidx.lifecycle.LifecycleOwner
import app.binding.CompanyDetailItemBinding
import app.dalvivel.listeners.DisabledUrlActionListener
import app.companydetail4.CompanyLatestNewsListFetchStateStore
import companynews.action.CompanyLatestNewsListFetchActionCreator
import app.image.ImageLoader
import app.news.mapping.NewsCategory
import app.news.mapping.NewsClickHandler
import companydetail.ui.DetailObserver
import app.settings2.SettingsHolder
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.entity.CompanyId
import androidx.databinding.ViewDataBinding

abstract class CompanyDetailListItemModel(
    private val lifecycleOwner: LifecycleOwner,
    private val store: CompanyLatestNewsListFetchStateStore,
    val latestNewsFetchActionCreator: CompanyLatestNewsListFetchActionCreator?,
    private val imageLoader: ImageLoader,
    private val itemBinder: NewsClickHandler?,
    val viewBinder: SettingsHolder?,
    val listener: ItemClickListener,
    val companyId: CompanyId
) : DataBindingEpoxyModel() {

    /**
     * Groups the same eight values that the model's constructor takes into one object.
     */
    class CompanyDetailListParams(
        val lifecycleOwner: LifecycleOwner,
        val store: CompanyLatestNewsListFetchStateStore,
        val latestNewsFetchActionCreator: CompanyLatestNewsListFetchActionCreator?,
        val imageLoader: ImageLoader,
        val itemBinder: NewsClickHandler?,
        val viewBinder: SettingsHolder?,
        val listener: ItemClickListener,
        val companyId: CompanyId
    )

    /**
     * Holds the observer currently registered on store.state for this model, or null when unbound;
     * it is kept so a later bind or unbind can remove exactly that instance.
     */
    private var stateObserver: DetailObserver? = null

    interface ItemClickListener {
        fun onItemClick(category: NewsCategory, companyId: CompanyId)
    }

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // A binding of any other type returns early, so no loader, handler, observer or footer
        // listener is set.
        val binding = holder as? CompanyDetailItemBinding ?: return
        binding.news.setImageLoader(imageLoader)
        binding.news.setClickHandler(itemBinder)
        // Removing the previous observer first keeps at most one observer per model on the store,
        // even when Epoxy binds the model again without an unbind in between.
        stateObserver?.let { store.state.removeObserver(it) }
        val observer = DetailObserver(this, holder, 0)
        stateObserver = observer
        store.state.observe(
            lifecycleOwner,
            observer
        )
        binding.footer.button.setOnClickListener(DisabledUrlActionListener(2, this))
    }

    /**
     * The observer is detached before super.unbind, so the store stops delivering state to a view
     * holder that Epoxy may reuse for another model.
     */
    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        stateObserver?.let { store.state.removeObserver(it) }
        stateObserver = null
        super.unbind(holder)
    }

}
