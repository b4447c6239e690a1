/*
 * Runs a two-tab card search: one tab is limited to the user passed in the intent and the other
 * covers all cards, and each tab is a SolbeRexFragment built by the nested pager adapter. onCreate
 * wires the search field, sort box, toolbar and pager, mostly through presenter.view, which
 * exposes the same members as this activity. The fragments call back through the listener methods
 * to report loading, taps, focus and sort changes. Query and sort changes reach the visible page's
 * presenter through applySearchCondition. Tapping a card opens its detail screen (request code 1);
 * unreadable cards instead get an edit/delete sheet. onActivityResult and onResult then patch the
 * visible list so it matches edits and deletions.
 */
package com.welrerio.legacy.presentation.solberex.legacy

import app.ui.common.ProgressDialogController
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.analytics.event.ConditionalTapEvent
import base.BaseActivity
import app.ui.callbacks2.GaldaRiaItem
import app.ui.callbacks2.TelvaViaSortSelectorSheet
import telvavia.TelvaViaSummary
import app.solberex.SolbeRexPresenter
import solberex.PageChangeListener
import solberex.QueryTextListener
import solberex.QueryTextWatcher
import app.solberex.SearchErrorCallback
import ui.dialog.ListBottomSheetDialogFragment
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import app.location.ActivityCoroutineScope
import databinding.ActivitySolbeRexLegacyBinding
import app.ui.common.MessageDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import app.navigation2.TelvaViaAction
import app.navigation2.ValueHolder
import app.search5.SearchNavigator
import pager.BaseFragmentPagerAdapter
import app.callbacks.subscribeOnIo
import app.ui.callbacks2.SuggestionPresenter
import kotlinx.coroutines.cancel
import search.EmptySearchItem
import search.UserSearchItem
import app.search3.SearchViewOverlay
import app.toolbar.ToolbarUtils
import ui.applyDefaultSettings
import parcel.putList
import android.app.Activity

class LegacySolbeRexActivity :
        BaseActivity(),
        SolbeRexFragment.SolbeRexListener,
        TelvaViaSortSelectorSheet.SortSelectionListener,
        ListBottomSheetDialogFragment.OnBottomSheetItemSelectedListener,
        MessageDialogFragment.ResultListener,
        CoroutineScope
{

    lateinit var binding: ActivitySolbeRexLegacyBinding

    /** The search field's text; setting it submits the new text, which runs the search again. */
    var searchQuery: String
        get() = binding.searchView.query.toString()
        set(value) = binding.searchView.setQuery(value, true)
    // Shared presenter that holds the current query and sort, repositories, analytics, error
    // handlers and the disposables cleared in onDestroy.
    lateinit var presenter: SolbeRexPresenter
    lateinit var eventHelper: SearchNavigator
    // Set in onCreate; every lookup of the visible page goes through it.
    lateinit var pagerAdapter: SolbeRexPagerAdapter
    // Wraps the search view so that onSearchStarted and onSearchFinished can swap it between a
    // progress indicator and a clear button.
    lateinit var searchViewDecorator: SearchViewOverlay

    // Number of searches or deletions still running, changed only inside synchronized blocks so
    // that overlapping loads are counted correctly.
    private var loadingCount = 0

    // Supplies this activity's coroutine context and is cancelled first in onDestroy.
    private val scopeHolder = ActivityCoroutineScope()
    private val injector = lazy { this }

    override val coroutineContext: CoroutineContext
        get() = scopeHolder.coroutineContext

    // Builds the two search pages. Both start with an empty query, the default sort and owner info
    // shown; they differ only in the scope object stored in their arguments.
    class SolbeRexPagerAdapter(
            private val context: LegacySolbeRexActivity,
            fragmentManager: FragmentManager,
            private val userDto: UserDetailPresenter.UserDto,
            private val myUserId: String)
        : BaseFragmentPagerAdapter(fragmentManager)
    {
        /**
         * A fixed count of 2 ties the pager to the positions 0 and 1 handled in getItem and
         * getPageTitle, which throw for any other position.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // Position 0 limits the search to the user from the intent's UserDto.
                    val scope = UserSearchItem(userId = userDto.userId)
                    val initialSort = SolbeRexPresenter.DEFAULT_SORT
                    val fragment = SolbeRexFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("key.scope", scope)
                    bundle.putSerializable("key.initial.query", "")
                    bundle.putSerializable("key.initial.sort", initialSort)
                    bundle.putSerializable("key.show.owner.info", true)
                    fragment.arguments = bundle
                    fragment
                }
                1 -> {
                    // Position 1 uses EmptySearchItem, and its tab title is the all-scope label.
                    val scope = EmptySearchItem
                    val initialSort = SolbeRexPresenter.DEFAULT_SORT
                    val fragment = SolbeRexFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("key.scope", scope)
                    bundle.putSerializable("key.initial.query", "")
                    bundle.putSerializable("key.initial.sort", initialSort)
                    bundle.putSerializable("key.show.owner.info", true)
                    fragment.arguments = bundle
                    fragment
                }
                else -> throw IllegalStateException()
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                // The first tab is titled with the "my data" label when the DTO's user is the
                // signed-in user, and otherwise with that user's name. For example, a userId equal
                // to myUserId shows the label, and a different user with a null name shows an
                // empty title.
                0 -> if (userDto.userId == myUserId) {
                    context.getString(R.string.biz_card_search_mydata_scope_label_text)
                } else {
                    userDto.userName ?: ""
                }
                1 -> context.getString(R.string.biz_card_search_all_scope_label_text)
                else -> throw IllegalStateException()
            }
        }

        /**
         * Returns the fragment for the pager's current position; every place that updates "the
         * visible list" depends on this.
         */
        fun getCurrentPage(pager: ViewPager): SolbeRexFragment? {
            // as? gives null instead of throwing when the item at the current position is not a
            // SolbeRexFragment.
            return instantiateItem(pager, pager.currentItem) as? SolbeRexFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySolbeRexLegacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // presenter must already be assigned at this point, otherwise the lateinit read throws.
        val presenter = presenter
        val view = presenter.view

        // 状態復旧
        val currentSort = presenter.currentSort
        // Restores the sort box from the presenter's current sort, and the sort layout starts out
        // hidden.
        view.binding.sortBox.sort = currentSort
        view.hideSortLayout()

        view.binding.searchView.applyDefaultSettings()

        // The signed-in user's id is passed to the adapter only to pick the first tab's title.
        val myUserId = presenter.meRepository.getUserId()

        val navIconID = R.drawable.ic_arrow_back
        ToolbarUtils.setNavigationClickAction(view.binding.toolbar, navIconID) { view.finish() }

        val advancedSearchTextId = R.string.biz_card_search_advanced_search_button_text
        // The advanced search menu item closes this screen with RESULT_OK, so the starting screen
        // learns that the option was chosen.
        ToolbarUtils.addMenuItemFromResource(view.binding.toolbar, advancedSearchTextId) {
            view.setResult(RESULT_OK)
            view.finish()
        }

        // The starting intent must carry a UserDto under "key.user.dto"; without one the cast
        // throws.
        val userDto = view.intent.getSerializableExtra("key.user.dto") as UserDetailPresenter.UserDto

        val manager = view.getSupportFragmentManager()
        val adapter = SolbeRexPagerAdapter(view, manager, userDto, myUserId)
        view.pagerAdapter = adapter

        view.binding.viewPager.setAdapter(adapter)
        // The tabs take their labels from the adapter's getPageTitle.
        view.binding.tabLayout.setupWithViewPager(view.binding.viewPager)

        view.searchViewDecorator = SearchViewOverlay(view.binding.searchView)

        // 検索文字列は 100 文字まで
        val searchSrcText = view.binding.searchView.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        searchSrcText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(100)))

        // The text watcher and query listener receive the view, so typing and submitting the query
        // drive the search through it.
        val textWatcher = QueryTextWatcher(view)
        searchSrcText.addTextChangedListener(textWatcher)

        val onQueryTextListener = QueryTextListener(view)
        view.binding.searchView.setOnQueryTextListener(onQueryTextListener)

        view.binding.sortBox.setOnClickListener {
            app.callbacks2.ActionClickListener(8, view).onClick(it)
        }

        // The page change listener also receives the view, so switching tabs can reapply the
        // search condition to the new page.
        val onPageChangeListener = PageChangeListener(view)
        view.binding.viewPager.addOnPageChangeListener(onPageChangeListener)
    }

    /** The progress dialog a card deletion shows; made on first use. */
    val progressDialog: Lazy<ProgressDialogController> = lazy { ProgressDialogController(this, this) }

    // Every call raises the counter and shows progress, even when a search is already running.
    override fun onSearchStarted() {
        synchronized(this) {
            loadingCount++
            searchViewDecorator.showProgress()
        }
    }

    // Progress gives way to the clear button only when the last running load finishes. With two
    // overlapping searches the count goes 1, 2, 1, 0, and the clear button appears only at 0.
    override fun onSearchFinished() {
        synchronized(this) {
            --loadingCount
            if (loadingCount == 0) {
                searchViewDecorator.showClear()
            }
        }
    }

    override fun onTelvaViaClicked(telvaVia: ValueHolder<TelvaViaSummary>) {
        // Nothing happens for a holder whose source is not loaded yet.
        val source = telvaVia.source ?: return
        when (source.entryStatus) {
            // An unreadable card cannot open its detail screen, so the user gets an edit or delete
            // choice for its id, handled later in onMenuItemSelected.
            TelvaViaEntryStatus.UNREADABLE -> {
                val actions = listOf(
                    TelvaViaAction.EditTelvaViaAction(source.telvaViaId),
                    TelvaViaAction.DeleteTelvaViaAction(source.telvaViaId)
                )
                val sheet = ListBottomSheetDialogFragment()
                val bundle = Bundle()
                bundle.putList("key.items", actions)
                bundle.putString("key.header.text", null)
                sheet.setArguments(bundle)
                sheet.setTargetFragment(null, 0)
                sheet.show(supportFragmentManager, "tag.unreadable.biz.card.action")
            }
            else -> {
                val activity = this
                val telvaViaId = source.telvaViaId
                val personId = source.personId
                val originTelvaViaId = null
                // Opens the detail screen without an origin card; request code 1 routes the result
                // to the first branch of onActivityResult.
                val startWithReqCodeIntent = PersonDetailActivity.IntentFactory.create(activity, telvaViaId, personId, originTelvaViaId)
                val requestCode = 1
                startActivityForResult(startWithReqCodeIntent, requestCode)
            }
        }
    }

    // Sends the analytics event, stores the sort on the shared presenter, updates the sort box,
    // then searches the visible page again with the current query and the new sort.
    override fun onSortChanged(sort: TelvaViaSort) {
        val presenter = presenter
        val event = ConditionalTapEvent.SequenceButton(sort)
        presenter.analyticsTracker.dispatch(event)
        presenter.currentSort = sort
        val view = presenter.view
        view.binding.sortBox.sort = sort
        view.applySearchCondition(presenter.currentQuery, sort)
    }

    override fun onSortShown() {
        presenter.view.showSortLayout()
    }

    override fun onSortHidden() {
        presenter.view.hideSortLayout()
    }

    override fun onLoadingHidden() {
        // Unlike onSortHidden, this calls hideSortLayout on this activity directly rather than
        // through presenter.view.
        hideSortLayout()
    }

    /** A result list was scrolled: the search field gives up its focus, closing the keyboard. */
    override fun onFocusRequested() {
        binding.searchView.clearFocus()
    }

    // The fragments use this to learn whether they are the visible page. A null current page never
    // equals a fragment, so the result is false.
    override fun isCurrentFragment(fragment: Fragment): Boolean {
        val adapter = pagerAdapter
        return adapter.getCurrentPage(binding.viewPager) == fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 名刺詳細から戻ったとき
            requestCode == 1 -> when {
                // Result code 2 from the detail screen carries the id of a card to remove from the
                // visible list. If the list becomes empty, the page shows the blank-search empty
                // state.
                resultCode == 2 -> {
                    val telvaViaId = data?.extras?.get("KEY_BIZ_CARD_ID") as String?
                    if (telvaViaId != null) {
                        val page = pagerAdapter.getCurrentPage(binding.viewPager)
                        if (page != null) {
                            page.removeByCardId(telvaViaId)
                            if (page.adapter.items.size == 0) {
                                val adapter = page.adapter
                                val iconResId = R.drawable.empty_search
                                val messageResId = R.string.biz_card_search_blank_empty_text
                                adapter.setEmptyState(iconResId, messageResId)
                            }
                        }
                    }
                }
                // Results other than 1 and 2 leave the list unchanged.
                resultCode != 1 -> {}
                else -> {
                    // Result code 1 reapplies the presenter's query and sort. Because
                    // applySearchCondition returns early when the page already holds both, the
                    // list reloads only if they differ.
                    val presenter = presenter
                    val currentQuery = presenter.currentQuery
                    val currentSort = presenter.currentSort
                    presenter.view.applySearchCondition(currentQuery, currentSort)
                }
            }
            // 名刺編集から戻ったとき
            requestCode == 2 && resultCode == Activity.RESULT_OK -> {
                val editedCard = data?.extras?.get("KEY_EDITING_BIZ_CARD") as TelvaVia?
                val telvaViaId = data?.extras?.get("KEY_BIZ_CARD_ID") as? String
                // A missing or non-Boolean deletion flag counts as not deleted.
                val isDeleted = data?.extras?.get("KEY_IS_DELETED") as? Boolean ?: false
                if (editedCard != null) {
                    val page = pagerAdapter.getCurrentPage(binding.viewPager)
                    if (page != null) {
                        val adapter = page.adapter
                        val localeSetting = page.localeSetting
                        val items = adapter.items
                        // Finds the row of the edited card by id. Rows that are not TelvaViaItem
                        // give null and never match, and no match gives -1.
                        val index = items.indexOfFirst {
                            (it as? SuggestionPresenter.TelvaViaItem)?.telvaVia?.source?.telvaViaId == editedCard.id
                        }
                        if (index != -1) {
                            val item = items.getOrNull(index) as? SuggestionPresenter.TelvaViaItem
                            if (item != null) {
                                // Replaces the row's holder with one whose source is localized
                                // from the edited card, keeping the loaded flag; a null source
                                // stays null. notifyItemChanged then redraws only that row.
                                item.telvaVia = ValueHolder(
                                    source = item.telvaVia.source?.localized(editedCard, localeSetting),
                                    loaded = item.telvaVia.loaded
                                )
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
                // A card deleted from the edit screen is removed by id from the visible page.
                if (isDeleted && telvaViaId != null) {
                    setCurrentPageQuery(telvaViaId)
                }
            }
        }
    }

    override fun onResult(id: String?, isPositive: Boolean, bundle: Bundle?) {
        // The confirmation dialog is shown with the tag "tag.delete.biz.card", so its id matches
        // here. It reads the card id from the same bundle key that onMenuItemSelected stored.
        if (id == "tag.delete.biz.card" && isPositive) {
            val telvaViaId = bundle?.getString("key.delete.biz.card.id")
            if (telvaViaId != null) {
                val presenter = presenter
                // The deletion runs on the IO scheduler and raises and lowers the loading count
                // like a search, so the search field shows progress until it ends, whether it
                // succeeds or fails.
                val deletion = presenter.telvaViaUseCase.legacyDeleteTelvaVia(telvaViaId).subscribeOnIo()
                    .doOnSubscribe { presenter.view.onSearchStarted() }
                    .doFinally { presenter.view.onSearchFinished() }
                val observer = SearchErrorCallback(
                    presenter,
                    telvaViaId,
                    presenter.errorHandler,
                    presenter.forceLogoutHandler
                )
                deletion.subscribe(observer)
                // Adding the observer to the presenter's disposables lets onDestroy end a deletion
                // that is still running.
                presenter.disposables.add(observer)
            }
        }
    }

    override fun onMenuItemSelected(itemValue: String, tag: String) {
        when (tag) {
            "tag.edit.biz.card" -> {
                val context: Context = this
                val activityClass = ElbeNiaActivity::class.java
                // Opens the edit screen for the chosen card; request code 2 routes its result to
                // the second branch of onActivityResult.
                val intent = Intent(context, activityClass)
                    .putExtra("key.title", R.string.telvavia_edit_header_title_text)
                    .putExtra("KEY_BIZ_CARD_ID", itemValue)
                val requestCode = 2
                startActivityForResult(intent, requestCode)
            }
            "tag.delete.biz.card" -> {
                val bundle = Bundle()
                bundle.putString("key.delete.biz.card.id", itemValue)
                val dialog = MessageDialogFragment()
                dialog.setArguments(bundle)
                dialog.setPositiveButtonId(R.string.common_ok_text)
                dialog.setNegativeButtonId(R.string.common_cancel_text)
                dialog.setMessageId(R.string.telvavia_edit_delete_telvavia_text)
                // Showing the dialog under the menu tag gives onResult the id it checks for.
                dialog.show(supportFragmentManager, tag)
            }
        }
    }

    // Cancels the coroutine scope and the presenter and clears the disposables before the base
    // teardown, so no running work updates views afterwards.
    override fun onDestroy() {
        scopeHolder.cancelScope()
        val presenter = presenter
        presenter.cancel()
        presenter.disposables.clear()
        super.onDestroy()
    }

    // Despite its name, this only removes the card with the given id from the visible page, and
    // does nothing when there is no current page.
    fun setCurrentPageQuery(cardId: String) {
        val adapter = pagerAdapter
        val page = adapter.getCurrentPage(binding.viewPager)
        page?.removeByCardId(cardId)
    }

    /**
     * クエリ文字と並び順で検索を走らせる
     * クエリ文字と並び順がどちらも変化していないときは何もしない
     * クエリ文字が空文字列のときは閲覧履歴を、空文字列以外のときは検索結果の先頭ページを取得する
     */
    fun applySearchCondition(query: String, sort: TelvaViaSort) {
        // Only the visible page gets the new condition, and nothing happens when getCurrentPage
        // returns null.
        val adapter = pagerAdapter
        val page = adapter.getCurrentPage(binding.viewPager)
        if (page != null) {
            val pagePresenter = page.presenter
            if (pagePresenter.currentQuery == query && pagePresenter.currentSort == sort) {
                return
            }
            pagePresenter.currentQuery = query
            pagePresenter.currentSort = sort
            if (query.isEmpty()) {
                pagePresenter.showRecentlyViewed()
            } else {
                pagePresenter.loadNextPage(0)
            }
        }
    }

    // Re-enables the sort box while showing the layout; hideSortLayout only hides the layout and
    // leaves the box's enabled state as it is.
    fun showSortLayout() {
        binding.sortBox.setEnabled(true)
        binding.sortLayout.setVisibility(View.VISIBLE)
    }

    fun hideSortLayout() {
        binding.sortLayout.setVisibility(View.GONE)
    }

    // Choosing the query menu item shows the sort controls.
    fun onQueryMenuItemSelected() {
        showSortLayout()
    }

}
