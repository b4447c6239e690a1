/*
 * Hosts the search screen: a toolbar with back and an advanced search item, a search view, and a
 * result fragment opened on the tab the intent names. Search view events become SearchAction
 * values sent through the query edit action creator, starting from Idle. onCreate also registers
 * view models for the two tab presenters and observes two stores: a successful search clears the
 * search view's focus, and the progress bar follows the visibility store. Coroutine work runs in
 * an activity scope that onDestroy cancels before the superclass teardown.
 */
package com.welrerio.feature.solberex

import app.telvavia.model.SolbeRexType
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welrerio.R
import dm.Navigator
import screeninstance.FluxStore
import javax.inject.Inject
import l80.ActivityCoroutineScope
import app.screens.SolbeRexTracker
import drasalin.DrasaLinText
import p90.BaseActivity
import app.binding.company.SearchToolbarBinding
import app.search3.DrasaLinBinder
import app.search3.DrasaLinController
import app.search3.SchedulerHolder
import app.search3.SearchHost
import app.search3.DrasaLinJobScheduler
import app.search3.SearchViewOverlay
import sn.ProgressBarVisibilityStateStore
import sn.SearchQueryEditActionCreator
import sn.SearchScreenStore
import app.toolbar.addMenuItemWithAction
import app.toolbar.clickSearch
import app.toolbar.setNavigationIcon
import kotlin.coroutines.CoroutineContext
import vn.SearchPager
import wn.SearchResultFragment
import kotlinx.coroutines.CoroutineScope
import app.search.telvavia.AllTabPresenter
import app.search.telvavia.MyDataTabPresenter
import app.recentlyviewed2.RecentlyViewedActionCreator

class SolbeRexActivity : BaseActivity(), CoroutineScope {

    companion object {
        const val STATE_NONE = 0
    }

    /**
     * Owns this activity's coroutine jobs; coroutineContext delegates to it, so anything launched
     * from this scope is cancelled in onDestroy.
     */
    private val disposables = ActivityCoroutineScope()

    override val coroutineContext: CoroutineContext
        get() = disposables.coroutineContext

    private lateinit var binding: SearchToolbarBinding

    @Inject
    internal lateinit var screenStateStore: SearchScreenStore

    @Inject
    internal lateinit var tracker: SolbeRexTracker

    @Inject
    internal lateinit var searchQueryEditActionCreator: SearchQueryEditActionCreator

    @Inject
    internal lateinit var progressBarVisibilityStateStore: ProgressBarVisibilityStateStore

    @Inject
    internal lateinit var factory : FluxStore.Factory

    @Inject
    internal lateinit var pagingFactory: SearchPager.Factory

    @Inject
    internal lateinit var navigator: Navigator

    /** What the recently viewed list's action creator is built from (the recently viewed tab). */
    @Inject
    lateinit var recentlyViewedActionCreatorFactory: RecentlyViewedActionCreator.Dependencies

    @Inject
    lateinit var advancedSearchModuleRouter: app.search5.SearchNavigator

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var searchViewHelper: SearchViewOverlay

    private val searchResultFragment: Fragment by lazy {
        SearchResultFragment()
    }

    /**
     * Reads binding, so it must not be touched before onCreate sets the content view.
     */
    private val toolbar: Toolbar by lazy {
        binding.toolbar
    }

    /**
     * Callers must pass a SolbeRexType under "KEY_DEFAULT_TAB". If the extra is absent, the
     * cast throws on first read, which happens in onCreate.
     */
    private val defaultOpenTab: SolbeRexType by lazy {
        intent.getSerializableExtra("KEY_DEFAULT_TAB") as SolbeRexType
    }

    /**
     * 画面処理(画面初期化)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_biz_card_search)

        // toolbar管理
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back) {
                onBackPressed()
            }
            // Tapping the advanced search item records the tap with the tracker; the lambda does
            // nothing else.
            addMenuItemWithAction(
                R.string.biz_card_search_advanced_search_button_text
            ) {
                // 高度な検索ボタン
                tracker.trackTelvaViaAdvancedSearchTapped()
            }
        }

        // Only on a fresh start: after recreation the fragment manager restores the tagged
        // fragment itself, and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(
                binding.searchResultContainer.id,
                SearchResultFragment().apply {
                    arguments = Bundle().apply {
                        // The tab chosen by the caller is forwarded to the fragment under the same
                        // key.
                        putSerializable("KEY_DEFAULT_TAB", defaultOpenTab)
                    }
                },
                "searchResultFragment"
            )
            commit()
        }
        // Idle is sent before the search view is wired, so the query state begins with no input
        // before any search view callback fires.
        searchQueryEditActionCreator.execute(SearchAction.Idle)

        // seachViewの前方一致検索を初期化
        searchViewHelper = SearchViewOverlay(binding.searchView)
        // Each search view callback maps to one action: submit sends Submitted, an emptied box
        // sends an empty Inputting with no search required, a focus change while typing goes back
        // to Idle, and a text change sends Inputting that asks for a search.
        DrasaLinBinder(
                SearchHost(binding.searchView, DrasaLinController()),
                SchedulerHolder(DrasaLinJobScheduler(this)),
                onSubmit = { queryText: DrasaLinText ->
                    searchQueryEditActionCreator.execute(SearchAction.Submitted(queryText))
                },
                onEmpty = {
                    searchQueryEditActionCreator.execute(SearchAction.Inputting(DrasaLinText(""), isSearchRequired = false))
                },
                onFocusChangeWhileInputting = {
                    searchQueryEditActionCreator.execute(SearchAction.Idle)
                },
                onChanged = { queryText: DrasaLinText ->
                    searchQueryEditActionCreator.execute(SearchAction.Inputting(queryText, isSearchRequired = true))
                }
        )
        binding.searchView.clickSearch()

        // 各tabのViewModel初期化
        factory.createViewModel(this, MyDataTabPresenter::class, SearchScreenStoreConstructor)
        factory.createViewModel(this, AllTabPresenter::class, SearchResultStoreConstructor)

        // flux
        screenStateStore.isSuccessSearch.observe(this, Observer { isSuccess ->
            if (isSuccess == true) binding.searchView.clearFocus()
        })
        // A null value hides the bar, the same as false.
        progressBarVisibilityStateStore.isVisible.observe(this, Observer { visible ->
            binding.progressBar.visibility = if (visible == true) View.VISIBLE else View.GONE
        })
    }

    /**
     * 画面処理(画面後処理)
     */
    override fun onDestroy() {
        // Cancels the scope's jobs before the superclass teardown runs.
        disposables.cancel()
        super.onDestroy()
    }
}
