/*
 * Runs a screen for picking external attendees from business cards, where the list can be searched
 * by text or filtered by company. Flux-style stores are observed to drive the UI, and user actions
 * call action creators that update those stores. A MediatorLiveData joins the card list and its
 * fetch state, and the result feeds the main list controller; the load-more listener then reads
 * the same fetch state to request the next page. The toolbar action hands the selected cards to
 * contact editing, and the result of that screen closes this one.
 */
package com.welrerio.feature.obvatec

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import obvatec.action.TelvaViaSelectedHandler as TelvaViaSelectedActionCreator
import obvatec.action.CompanyFilterRemovedActionCreator
import obvatec.action.SuggestionHandler as CompanySelectedActionCreator
import obvatec.action.ObvaTecGaldaRiaFetchActionCreator
import obvatec.action.ObvaTecGaldaRiaFilterByCompanyFetchActionCreator
import obvatec.action.SearchKeywordActionCreator as ObvaTecSearchActionCreator
import obvatec.action.ViewedCompanyItemListFetchActionCreator
import app.analytics.event.ActionDispatcher
import analytics.AttendanceTrackingType
import analytics.CompanySelectedEvent
import attendance.ListContent
import app.attendee.model.TelvaViaListener
import app.attendee.model.CompanyClickListener
import app.attendee.model.QueryChangeHandler
import app.attendee.model.IxraRixStore as SelectedBizCardListStore
import app.attendee.model.AttendeeSelectionStore as ViewedCompanyItemListFetchStateStore
import base.BaseActivity
import app.model.contact.ExternalAttendeeBizCardItem
import com.welrerio.R
import app.model.company.ObvaTecCompanyItem
import app.model.company.NetworkErrorStore
import app.model.company.NetworkErrorType
import app.persondetail.ui.ShimmerToastObserver
import app.presentation.observers.ScreenEventObserver
import companybinding.ItemSelectedCompanyBinding
import coroutine.ActivityCoroutineScope
import externalattendeebinding.ObvaTecActivityObvaTecBinding
import app.search3.IgnoreQueryChange
import app.search3.DrasaLinBinder
import app.search3.DrasaLinJobScheduler
import app.search3.DrasaLinController as QueryConverter
import app.search3.SearchHost
import app.search3.SchedulerHolder as SearchJobRunner
import app.search3.SearchViewOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import navigation.ContactEditNavigator
import app.ui.common.DividerItemDecoration
import app.ui.common.EndlessScrollListener
import viewext.addTextMenu
import viewext.applyDefaultStyle
import viewext.setupAdapterLogging
import viewext.setupNavigation
import viewext.setupToolbar
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own coroutine scope and as the click listener for both the card and company rows.
 */
class SelectObvaTecWithSuggestionActivity : BaseActivity(), CoroutineScope, TelvaViaListener,
    CompanyClickListener {

    lateinit var binding: ObvaTecActivityObvaTecBinding

    lateinit var viewedCompanyItemListFetchActionCreator: ViewedCompanyItemListFetchActionCreator

    lateinit var viewedCompanyItemListFetchStateStore: ViewedCompanyItemListFetchStateStore

    lateinit var obvaTecTelvaViaFetchStateStore: ObvaTecTelvaViaFetchStateStore

    lateinit var obvaTecGaldaRiaFetchActionCreator: ObvaTecGaldaRiaFetchActionCreator

    lateinit var obvaTecGaldaRiaFilterByCompanyFetchActionCreator: ObvaTecGaldaRiaFilterByCompanyFetchActionCreator

    lateinit var obvaTecEpoxyController: ObvaTecEpoxyController

    lateinit var selectedTelvaViaEpoxyController: SelectedTelvaViaEpoxyController

    lateinit var obvaTecGaldaRiaStore: ObvaTecGaldaRiaStore

    lateinit var selectedGaldaRiaStore: SelectedBizCardListStore

    lateinit var telvaViaSelectedActionCreator: TelvaViaSelectedActionCreator

    lateinit var companySelectedActionCreator: CompanySelectedActionCreator

    lateinit var obvaTecSearchActionCreator: ObvaTecSearchActionCreator

    lateinit var companyFilterRemovedActionCreator: CompanyFilterRemovedActionCreator

    lateinit var obvaTecSearchOptionStore: ObvaTecSearchOptionStore

    /**
     * Passed to DrasaLinJobScheduler in onCreate. Like the other lateinit fields, it must be
     * assigned before onCreate runs, because reading an unset lateinit property throws.
     */
    lateinit var coroutineScope: SelectObvaTecWithSuggestionActivity

    lateinit var tracker: ActionDispatcher

    lateinit var serverErrorHandleStore: NetworkErrorStore

    lateinit var galdaRiaMapper: GaldaRiaMapper

    lateinit var contactEditNavigator: ContactEditNavigator

    /**
     * Supplies coroutineContext, which onDestroy cancels.
     */
    val coroutineScopeHolder = ActivityCoroutineScope()

    /**
     * Read once, on first use. The intent must carry a ListContent under "KEY_MEETING_TYPE",
     * otherwise the cast throws.
     */
    val attendanceType = lazy {
        intent.getSerializableExtra("KEY_MEETING_TYPE") as ListContent
    }

    /**
     * Requests the next page only when the list shows business cards and the fetch state is Loaded
     * with hasNext set. A text query refetches with the same query, while a company state
     * refetches with the company filter. Other query kinds do nothing.
     */
    private val loadMoreListener =
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                val currentTelvaViaItem = obvaTecTelvaViaFetchStateStore.state.value
                if (obvaTecEpoxyController.currentData is ObvaTecListContent.BizCards && currentTelvaViaItem is ObvaTecTelvaViaFetchState.Loaded) {
                    // A Loaded state for page 2 leads to a request for page 3.
                    val nextPage = currentTelvaViaItem.page + 1
                    if (!currentTelvaViaItem.hasNext) {
                        return
                    }
                    when (val option = currentTelvaViaItem.searchOption) {
                        is ObvaTecSearchState.QueryState -> {
                            when (val searchQuery = option.query) {
                                is ObvaTecSearchState.SearchQuery2.TextQuery -> obvaTecGaldaRiaFetchActionCreator.execute(
                                    searchQuery,
                                    nextPage
                                )

                                else -> Unit
                            }
                        }

                        is ObvaTecSearchState.SelectedCompanyState -> {
                            obvaTecGaldaRiaFilterByCompanyFetchActionCreator.execute(
                                option,
                                nextPage
                            )
                        }
                    }
                }
            }
        }

    override val coroutineContext: CoroutineContext
        get() = coroutineScopeHolder.coroutineContext

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ObvaTecActivityObvaTecBinding.inflate(layoutInflater)

        // While a company filter is active, back removes the filter instead of leaving the screen.
        // The toolbar arrow below follows the same rule.
        onBackPressedDispatcher.addCallback(
            this@SelectObvaTecWithSuggestionActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (obvaTecSearchOptionStore.state.value is ObvaTecSearchState.SelectedCompanyState) {
                        companyFilterRemovedActionCreator.execute()
                    } else {
                        finish()
                    }
                }
            }
        )

        setContentView(binding.root)

        // Binds the company-filter views from the activity's own root, so removeButton is looked
        // up inside this screen's layout.
        val itemSelectedCompanyBinding = ItemSelectedCompanyBinding.bind(binding.root)

        val toolbar = binding.toolbar

        toolbar.setupNavigation(R.drawable.ic_arrow_back) {
            if (obvaTecSearchOptionStore.state.value is ObvaTecSearchState.SelectedCompanyState) {
                companyFilterRemovedActionCreator.execute()
            } else {
                finish()
            }
        }

        // Opens contact editing with the current selection under request code 1, which
        // onActivityResult handles.
        toolbar.addTextMenu(getString(R.string.check_in_navigate_contact_creation)) {
            startActivityForResult(
                contactEditNavigator.createIntent(this, selectedGaldaRiaStore.state.value),
                1
            )
        }

        toolbar.setupToolbar(false)

        val searchView = binding.searchView

        searchView.applyDefaultStyle()
        // Search jobs run in the scope held by coroutineScope.
        val searchScheduler = DrasaLinJobScheduler(coroutineScope)

        // An empty query reloads the viewed-company list, and a submitted query goes to
        // QueryChangeHandler. The binder is only built here and is not kept in a field.
        DrasaLinBinder(
            searchHost = SearchHost(searchView, QueryConverter()),
            scheduler = SearchJobRunner(searchScheduler),
            onChanged = {},
            onEmpty = {
                viewedCompanyItemListFetchActionCreator.execute()
            },
            onSubmit = QueryChangeHandler(this, binding),
            onFocusChangeWhileInputting = IgnoreQueryChange(),
        )
        // Losing focus calls onDismiss, which reloads the companies and repeats the current search
        // from page 0.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                onDismiss()
            }
        }
        SearchViewOverlay(searchView = searchView)

        val recyclerView = binding.obvaTecListRecyclerView

        recyclerView.adapter = obvaTecEpoxyController.adapter
        // The logging lambda calls getAttendanceType, which reads the intent extra the first time
        // it runs.
        recyclerView.setupAdapterLogging {
            getAttendanceType().toTrackingType()
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this))
        recyclerView.addOnScrollListener(loadMoreListener)

        itemSelectedCompanyBinding.removeButton.setOnClickListener {
            companyFilterRemovedActionCreator.execute()
        }

        // A new ScreenEventObserver is built for each emission of the viewed-company fetch state.
        viewedCompanyItemListFetchStateStore.state.observe(this) { fetchState ->
            ScreenEventObserver(3, this@SelectObvaTecWithSuggestionActivity).onChanged(fetchState)
        }

        // The company filter bar shows only while a company is selected as the filter.
        obvaTecSearchOptionStore.state.observe(this) { searchOption ->
            binding.companyFilterArea.isVisible =
                searchOption is ObvaTecSearchState.SelectedCompanyState
        }

        // 選択済み名刺エリアのRecyclerView
        val recyclerView2 = binding.selectedGaldaRiaRecyclerView
        recyclerView2.adapter = selectedTelvaViaEpoxyController.adapter
        recyclerView2.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // 名刺一覧と取得状態をまとめて監視する
        val epoxyInHorizontalDirection =
            MediatorLiveData<GaldaRiaData>().apply {
                // List updates are dropped until the fetch state has a value. A fetch-state update
                // always emits and uses an empty list when no cards exist yet; for example,
                // Loading before any cards gives GaldaRiaData(emptyList, Loading).
                addSource(obvaTecGaldaRiaStore.state) { galdaRia ->
                    val fetchState = obvaTecTelvaViaFetchStateStore.state.value ?: return@addSource
                    value = GaldaRiaData(galdaRia, fetchState)
                }
                addSource(obvaTecTelvaViaFetchStateStore.state) { fetchState ->
                    value = GaldaRiaData(obvaTecGaldaRiaStore.state.value.orEmpty(), fetchState)
                }
            }
        // Each combined value is wrapped as BizCards, which is the content type the load-more
        // listener checks for.
        epoxyInHorizontalDirection.observe(this) { galdaRiaData ->
            obvaTecEpoxyController.setData(ObvaTecListContent.BizCards(galdaRiaData))
        }

        // 選択済み名刺の変更の監視
        selectedGaldaRiaStore.state.observe(this) { selectedBizCards ->
            selectedTelvaViaEpoxyController.setData(selectedBizCards)
            // The selected strip is hidden when the selection is null or empty.
            binding.selectedGaldaRiaRecyclerView.isVisible = !selectedBizCards.isNullOrEmpty()
        }

        serverErrorHandleStore.state.observe(this) { serverError ->
            showServerError(serverError)
        }

        // Loads the viewed-company list once at startup.
        viewedCompanyItemListFetchActionCreator.execute()
    }

    /**
     * Reloads the viewed companies and restarts the active search at page 0. With no search option
     * set, only the company list is reloaded.
     */
    override fun onDismiss() {
        viewedCompanyItemListFetchActionCreator.execute()
        obvaTecSearchOptionStore.state.value
            ?.let { searchOption ->
                when (searchOption) {
                    is ObvaTecSearchState.QueryState -> {
                        when (val searchQuery = searchOption.query) {
                            is ObvaTecSearchState.SearchQuery2.TextQuery -> obvaTecGaldaRiaFetchActionCreator.execute(
                                searchQuery,
                                0
                            )

                            else -> Unit
                        }
                    }

                    is ObvaTecSearchState.SelectedCompanyState -> {
                        obvaTecGaldaRiaFilterByCompanyFetchActionCreator.execute(
                            searchOption,
                            0
                        )
                    }
                }
            }
    }

    /**
     * The event is tracked before the company selection is dispatched.
     */
    override fun onCompanyClicked(obvaTecCompanyItem: ObvaTecCompanyItem) {
        tracker.track(CompanySelectedEvent(getAttendanceType().toTrackingType()))
        companySelectedActionCreator.execute(obvaTecCompanyItem)
    }

    /**
     * Maps each meeting kind to its analytics tracking type.
     */
    private fun ListContent.toTrackingType(): AttendanceTrackingType {
        return when (this) {
            ListContent.Data -> AttendanceTrackingType.Going
            ListContent.HasControl -> AttendanceTrackingType.Coming
            ListContent.UpMfi -> AttendanceTrackingType.Online
        }
    }

    /**
     * Selecting a card and tapping a card in the selected strip both dispatch the same action with
     * that card.
     */
    override fun onTelvaViaSelected(obvaTecTelvaViaItem: ExternalAttendeeBizCardItem) {
        telvaViaSelectedActionCreator.execute(obvaTecTelvaViaItem)
    }

    override fun onSelectedTelvaViaClicked(obvaTecTelvaViaItem: ExternalAttendeeBizCardItem) {
        telvaViaSelectedActionCreator.execute(obvaTecTelvaViaItem)
    }

    // リクエストコード1の結果をそのまま返して閉じる
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 is handled here: its result code is passed on without the data
        // Intent, and this screen closes.
        if (requestCode == 1) {
            setResult(resultCode)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cancels the scope's jobs before the activity is torn down.
        coroutineContext.cancel()
        super.onDestroy()
    }

    private fun showServerError(serverError: NetworkErrorType?) =
        ShimmerToastObserver(1, this).onChanged(serverError)

    /**
     * The first call casts the intent extra and stores it, and later calls return the stored
     * value.
     */
    fun getAttendanceType(): ListContent {
        return attendanceType.value
    }

    /**
     * Returns true for a text query or a selected company, and false when no option is set or the
     * query is of any other kind.
     */
    fun isCompanyFilterApplied(): Boolean {
        return obvaTecSearchOptionStore.state.value
            .let { optionState ->
                when (optionState) {
                    is ObvaTecSearchState.QueryState ->
                        optionState.query is ObvaTecSearchState.SearchQuery2.TextQuery

                    is ObvaTecSearchState.SelectedCompanyState -> true

                    null -> false
                }
            }
    }

    /**
     * Pairs the card list with the fetch state, so the list controller gets both in one update.
     */
    data class GaldaRiaData(
        val galdaRia: List<ExternalAttendeeBizCardItem>,
        val obvaTecTelvaViaFetchState: ObvaTecTelvaViaFetchState,
    )

    companion object {
        const val initialIndex: Int = 0

        /** The attendee picker's name in tracking events, by the meeting kind it was opened for. */
        fun screenNameFor(attendanceType: ListContent): String = when (attendanceType) {
            ListContent.Data -> "Going ObvaTec"
            ListContent.HasControl -> "Coming ObvaTec"
            ListContent.UpMfi -> "Online Meeting"
        }

        /**
         * Uses the same mapping as the ListContent extension, and reading the Lazy forces it.
         */
        fun toTrackingType(attendanceType: Lazy<ListContent>): AttendanceTrackingType =
            when (attendanceType.value) {
                ListContent.Data -> AttendanceTrackingType.Going
                ListContent.HasControl -> AttendanceTrackingType.Coming
                ListContent.UpMfi -> AttendanceTrackingType.Online
            }
    }
}
