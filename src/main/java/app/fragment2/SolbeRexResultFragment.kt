/*
 * Shows search results in two tabs, All and MyData, paged by an adapter whose pages come from
 * SearchTab. A submitted query runs only on the selected tab, through that tab's action creator,
 * and is skipped if that tab's store already holds a result for the same text. Selecting a tab
 * saves the matching scope in the repository, then reruns the current query on that tab, whether
 * submitted or still being typed, and tracks the search. The lateinit collaborators are all read
 * in onActivityCreated and must be set by then. The binding comes from onCreateView, which runs
 * earlier.
 */
package app.fragment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics.event.SearchEvent
import app.analytics.event.TrackerEvent
import base.BaseFragment
import app.binding.company.TabLayoutPagerBinding
import app.location.ActivityCoroutineScope
import app.screens.TabSelectionListener
import app.screens.TrackingEventSubmitter
import app.search.telvavia.AllActionCreator
import app.search.telvavia.AllTabPresenter
import app.search.telvavia.MyDataActionCreator
import app.search.telvavia.MyDataTabPresenter
import app.search.telvavia.SearchTelvaViaDependencies
import app.search.telvavia.SearchLiveDataHolder
import app.search.telvavia.SearchResult
import app.search.state.SearchStateStore
import com.google.android.material.tabs.TabLayout
import com.welrerio.R
import com.welrerio.feature.solberex.SearchAction
import drasalin.DrasaLinText
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pager.FragmentTabPagerAdapter
import screeninstance.FluxStore
import search.CompanyQuery
import searchtarget.DefaultSearchTarget
import util.unsafeLazy

/**
 * 名刺検索結果をタブで表示する Fragment
 */
class SolbeRexResultFragment : BaseFragment(), CoroutineScope {

    /**
     * Supplies this fragment's CoroutineScope context. It is cancelled in onDestroyView, so
     * coroutines launched on the fragment as a scope end with its view.
     */
    private val scopeHolder = ActivityCoroutineScope()
    override val coroutineContext: CoroutineContext get() = scopeHolder.coroutineContext

    lateinit var binding: TabLayoutPagerBinding
    /**
     * Created in onActivityCreated. Reading it earlier throws.
     */
    lateinit var pagerAdapter: SearchResultPagerAdapter
    /**
     * Read from the current binding on each access, so these must not be read before onCreateView assigns binding.
     */
    private val viewPager get() = binding.viewPager
    val tabLayout get() = binding.tabLayout
    lateinit var trackingEventSubmitter: TrackingEventSubmitter
    lateinit var searchQueryEditStateStore: SearchStateStore
    lateinit var simpleSearchAllActionCreator: AllActionCreator
    lateinit var simpleSearchMyDataActionCreator: MyDataActionCreator
    lateinit var allStore: AllTabPresenter
    lateinit var myDataStore: MyDataTabPresenter
    lateinit var solbeRexRequirementStateStore: SearchLiveDataHolder
    lateinit var searchTelvaVia: SearchTelvaViaDependencies
    /**
     * Computed once, on first access, from the navigation arguments. requireArguments throws if
     * the fragment has no arguments.
     */
    private val initialTab: SearchTab by unsafeLazy {
        when (SolbeRexResultFragmentArgs.fromBundle(requireArguments()).defaultSearchTarget) {
            DefaultSearchTarget.ALL -> SearchTab.All
            DefaultSearchTarget.MY_DATA -> SearchTab.MyData
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Uses childFragmentManager, so the tab pages are child fragments of this one.
        pagerAdapter = SearchResultPagerAdapter(requireContext(), childFragmentManager)
        viewPager.adapter = pagerAdapter
        // Creates one tab per adapter page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
        // Registered before the listener below, so tab tracking is reported before the scope is
        // saved and the search reruns.
        tabLayout.addOnTabSelectedListener(TabSelectionListener(trackingEventSubmitter))
        // Only Submitted triggers a search here, and only on the selected tab. The other tab
        // catches up when it is selected, through the listener below.
        searchQueryEditStateStore.liveData.observe(viewLifecycleOwner) { state ->
            if (state is SearchAction.Submitted) {
                // fromPosition yields null for a position with no tab, such as -1 when nothing is
                // selected, and then nothing runs.
                when (SearchTab.fromPosition(tabLayout.selectedTabPosition)) {
                    SearchTab.MyData -> if (!isSameQuery(myDataStore, state.query)) {
                        simpleSearchMyDataActionCreator.execute(state.query)
                    }
                    SearchTab.All -> if (!isSameQuery(allStore, state.query)) {
                        simpleSearchAllActionCreator.execute(state.query)
                    }
                    null -> Unit
                }
            }
        }
        solbeRexRequirementStateStore.liveData.observe(
            viewLifecycleOwner,
            Observer {
                // Refreshes the pages on every emission, whatever the value.
                pagerAdapter.notifyDataSetChanged()
            }
        )

        tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or an unmapped position leaves searchTab null, which skips both the
                // scope save and the search.
                val searchTab = tab?.let { SearchTab.fromPosition(it.position) }

                if (searchTab != null) {
                    // Runs on the fragment's lifecycleScope, not on scopeHolder.
                    lifecycleScope.launch {
                        searchTelvaVia.repository.saveSearchScope(
                            when (searchTab) {
                                SearchTab.MyData -> CompanyQuery.MyData
                                SearchTab.All -> CompanyQuery.All
                            }
                        )
                    }
                }

                // Unlike the submit observer, this also takes text still being typed. For example,
                // with Inputting "abc" and a MyData result for "ab", selecting MyData searches
                // "abc".
                val searchText = when (val state = searchQueryEditStateStore.liveData.value) {
                    is SearchAction.Submitted -> state.query
                    is SearchAction.Inputting -> state.query
                    else -> null
                }

                if (searchText != null && searchTab != null) {
                    when (searchTab) {
                        SearchTab.MyData -> {
                            if (!isSameQuery(myDataStore, searchText)) {
                                // Tracking is recorded only when a search actually runs.
                                trackingEventSubmitter.tracker.track(TrackerEvent.SubmitSearchOnSimpleSearchOnOwnDataScope())
                                simpleSearchMyDataActionCreator.execute(searchText)
                            }
                        }
                        SearchTab.All -> {
                            if (!isSameQuery(allStore, searchText)) {
                                trackingEventSubmitter.tracker.track(SearchEvent(1))
                                simpleSearchAllActionCreator.execute(searchText)
                            }
                        }
                    }
                }
            }
        })

        // 初期タブを選択する
        tabLayout.selectTab(tabLayout.getTabAt(initialTab.position), true)
    }

    /**
     * False when the store has no result yet. Otherwise the plain query strings are compared: a
     * stored "tokyo" against a new "tokyo" gives true, so the caller skips the search.
     */
    private fun isSameQuery(store: FluxStore<SearchResult>, query: DrasaLinText): Boolean {
        val result = store.liveData.value as SearchResult? ?: return false
        return result.query.query == query.query
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false; the fragment framework attaches the returned root.
        binding = DataBindingUtil.inflate<TabLayoutPagerBinding>(inflater, R.layout.fragment_biz_card_search_result, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels this fragment's own coroutines before the base view teardown.
        scopeHolder.cancelScope()
        super.onDestroyView()
    }

    /**
     * Positions map to tabs through SearchTab.fromPosition. requireNotNull throws
     * IllegalArgumentException for a position with no tab.
     */
    class SearchResultPagerAdapter(
        val context: Context,
        fragmentManager: FragmentManager
    ) : FragmentTabPagerAdapter(fragmentManager) {
        /**
         * Page count tracks the enum, so adding a SearchTab entry adds a page.
         */
        override fun getCount(): Int = SearchTab.entries.size
        /**
         * Builds a new fragment on each call through the tab's createFragment.
         */
        override fun getItem(position: Int): Fragment =
            requireNotNull(SearchTab.fromPosition(position)).let { searchTab ->
                searchTab.createFragment()
            }

        /**
         * Resolves the tab's title resource with the adapter's context.
         */
        override fun getPageTitle(position: Int): CharSequence? =
            requireNotNull(SearchTab.fromPosition(position)).let { searchTab ->
                context.getString(searchTab.titleRes)
            }
    }
}
