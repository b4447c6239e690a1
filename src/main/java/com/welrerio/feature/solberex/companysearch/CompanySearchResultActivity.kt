/*
 * Shows paged company search results in an Epoxy list. onCreate sets up the toolbar, list and
 * message view, binds the store to the layout, starts the first paged load and watches whether the
 * result is empty. Each load builds a new LiveData paged list from the injected data source
 * factory and passes every list it emits to the controller.
 */
package com.welrerio.feature.solberex.companysearch

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import com.welrerio.R
import com.welrerio.feature.solberex.companysearch.list.CompanySearchResultEpoxyController
import javax.inject.Inject
import l80.ActivityCoroutineScope
import app.ui.common.DividerItemDecoration
import app.companysearch3.CompanySearchStateObserver
import app.companysearch.flux.CompanySearchStore
import app.companysearch.CompanySearchOption
import p90.BaseActivity
import app.binding.company.MessageListBinding
import app.toolbar.setNavigationIcon
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CompanySearchResultActivity : BaseActivity(), CoroutineScope {

    companion object {
        const val STATE_NONE = 0
    }

    private lateinit var binding: MessageListBinding

    private val disposables = ActivityCoroutineScope()

    private val extras: Bundle? by lazy { intent.extras }

    /** The search this screen shows, from the intent's KEY_QUERY extra (SolbeRexModuleRouter). */
    val companySearchOption: CompanySearchOption by lazy { intent.getSerializableExtra("KEY_QUERY") as CompanySearchOption }

    override val coroutineContext: CoroutineContext
        get() = disposables.coroutineContext

    @Inject
    internal lateinit var controller: CompanySearchResultEpoxyController

    @Inject
    internal lateinit var store: CompanySearchStore

    @Inject
    internal lateinit var dataSourceFactory: CompanySearchDataSource.CompanySearchDataSourceFactory

    /**
     * Kept so a reload can stop observing the previous paged list before building a new one.
     */
    private var pagedList: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_search_result)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back) { onBackPressed() }
        binding.recyclerView.setController(controller)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        // A message view click reloads the list.
        binding.messageView.onButtonClick = { loadPagedList() }
        // The layout reads its state from the store; with the lifecycle owner set, bound LiveData
        // changes reach the views.
        binding.state = store
        binding.lifecycleOwner = this
        loadPagedList()

        store.isResultEmpty.observe(this, CompanySearchStateObserver())
    }

    override fun onDestroy() {
        disposables.cancel()
        super.onDestroy()
    }

    fun loadPagedList() {
        // Drops the old list's observer first, so after a reload the old list no longer feeds the
        // controller.
        pagedList?.removeObservers(this)
        // Once observed, the new list gets a data source from the factory, whose create
        // invalidates the earlier source.
        LivePagedListBuilder(
                dataSourceFactory,
                CompanySearchResultEpoxyController.pageListConfig
        ).build().also { pagedList = it }.observe(this, Observer { controller.submitList(it) })
    }

    /** The activity module that the injector factory hands to the injector; it holds nothing. */
    class Marker
}
