package com.welrerio.legacy.presentation.solberex.legacy

import analytics.ItemSelected
import analytics.RecentlyViewSelected
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import base.BaseFragment
import app.ui.callbacks2.GaldaRiaItem
import app.ui.callbacks2.SuggestionPresenter
import app.solberex.SolbeRexFragmentPresenter
import com.welrerio.R
import com.welrerio.databinding.FragmentListBinding
import com.welrerio.domain.constant.TelvaViaSort
import app.ui.common.ListDividerDecoration
import extensions.addOnIdleScrollListener
import locale.LocaleSetting
import scroll.EndlessScrollListener
import app.navigation2.ValueHolder

class SolbeRexFragment : BaseFragment(), SuggestionPresenter.Listener, SolbeRexAdapter.RecentsListener {
    lateinit var presenter: SolbeRexFragmentPresenter

    private var binding: FragmentListBinding? = null
    var listener: SolbeRexListener? = null

    lateinit var adapter: SolbeRexAdapter

    lateinit var localeSetting: LocaleSetting

    /**
     * Further pages are not requested while a cache search is active.
     */
    val scrollListener = object : EndlessScrollListener(20, 12) {
        override fun onLoadMore(page: Int) {
            if (!presenter.cacheSearchActive) {
                presenter.loadNextPage(page)
            }
        }
    }

    interface SolbeRexListener {
        fun onSearchStarted()
        fun onSearchFinished()
        fun onTelvaViaClicked(telvaVia: ValueHolder<GaldaRiaItem>)
        fun onSortShown()
        fun onSortHidden()
        fun onLoadingHidden()
        fun onFocusRequested()

        fun isCurrentFragment(fragment: Fragment): Boolean
    }

    /**
     * Logged as RecentlyViewSelected, so recent-card taps are tracked apart from ItemSelected in
     * onTelvaViaSelected.
     */
    override fun onRecentTelvaViaClick(telvaVia: ValueHolder<GaldaRiaItem>) {
        presenter.analyticsTracker.track(RecentlyViewSelected(0))
        listener?.onTelvaViaClicked(telvaVia)
    }

    companion object {
        private const val BIZ_CARD_QUERY_KEY = "key.initial.query"
        private const val BIZ_CARD_SORT_KEY = "key.initial.sort"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both arguments are required. A missing query or sort fails the cast, and both are set on
        // the presenter before any view exists.
        val query = requireArguments().getSerializable(BIZ_CARD_QUERY_KEY) as String
        val sort = requireArguments().getSerializable(BIZ_CARD_SORT_KEY) as TelvaViaSort

        presenter.currentQuery = query
        presenter.currentSort = sort

        binding = FragmentListBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * Subscriptions are cleared here rather than in onDestroyView, so they outlive view
     * re-creation. binding is null in between, and the binding!! calls assume a live view.
     */
    override fun onDestroy() {
        presenter.disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        this.listener = null
        super.onDetach()
    }

    /**
     * Runs on every resume. Recently viewed cards are shown only while the query is empty.
     */
    override fun onResume() {
        super.onResume()
        // 初期表示
        if (presenter.currentQuery.isEmpty()) {
            presenter.showRecentlyViewed()
        }
    }

    /**
     * Resetting scrollListener restarts page counting, so the next load-more begins again after
     * the list is cleared.
     */
    fun resetList() {
        adapter.clearItems()
        scrollListener.reset()
        binding!!.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addItemDecoration(ListDividerDecoration(requireActivity()))
        binding!!.recyclerView.addOnScrollListener(scrollListener)

        binding!!.recyclerView.addOnIdleScrollListener { listener?.onFocusRequested() }
    }

    /**
     * Removes only the first item with a matching cardId. RecentsItem is a TelvaViaItem, so recent
     * entries match too, and non-card items are skipped.
     */
    fun removeByCardId(cardId: String) {
        val idx = adapter.items.indexOfFirst { (it as? SuggestionPresenter.TelvaViaItem)?.telvaVia?.source?.telvaViaId == cardId }
        if (idx != -1) {
            adapter.items.removeAt(idx)
            adapter.notifyItemRemoved(idx)
        }
    }

    /** A search is running: the host shows its progress. */
    fun showLoading() {
        listener?.onSearchStarted()
    }

    fun hideLoading() {
        listener?.onSearchFinished()
    }

    /** Runs the current search again from its first page. */
    fun retrySearch() {
        resetList()
        presenter.loadNextPage(0)
    }

    fun showEmptyState() {
        if (!isAdded) return
        listener?.onSortHidden()
        adapter.setEmptyState(R.drawable.empty_search, R.string.biz_card_search_init_empty_text)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement SolbeRexListener, listener stays null and every
        // listener callback does nothing.
        if (context is SolbeRexListener) {
            this.listener = context
        }
    }

    override fun onTelvaViaSelected(telvaVia: ValueHolder<GaldaRiaItem>) {
        presenter.analyticsTracker.track(ItemSelected(0))
        listener?.onTelvaViaClicked(telvaVia)
    }
}
