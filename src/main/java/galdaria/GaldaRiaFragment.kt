/*
 * Renders a paged list of cards held in a shared store and turns taps, sheet choices, dialog
 * answers and results from other screens into store actions. Injected action creators do the work:
 * the fragment either dispatches an action through a creator's dispatcher or starts a creator's
 * load, delete or save, often on an IO coroutine. onViewCreated wires the views, starts two
 * collectors on the view lifecycle (one draws each state emission, one handles one-off events),
 * then starts the first-page load. Paging, pull-to-refresh, sort changes and retries all go back
 * through the store, and list items are rebuilt only in the state collector.
 */
package galdaria

import app.telvavia.flux2.TelvaViaDeleteAction
import app.telvavia.flux2.TelvaViaDeleteActionCreator
import app.telvavia.flux2.GaldaRiaSortChangeAction
import app.telvavia.flux2.GaldaRiaSortChangeActionCreator
import app.telvavia.flux2.execute
import app.telvavia.flux2.SolbeRexViewModel
import app.telvavia.flux2.DeleteTelvaViaFromStoredStateAction
import app.telvavia.flux2.FetchCompanyResearchEnabledAction
import actions.FetchCompanyResearchEnabledActionCreator
import app.telvavia.flux2.FirstPageLoadMyGaldaRiaActionCreator
import app.telvavia.flux2.GaldaRiaState as PagingLoadMyGaldaRiaAction
import app.telvavia.flux2.PagingLoadMyGaldaRiaActionCreator
import app.telvavia.flux2.UpdateTelvaViaItemAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.camera.ZenroZaDelegate
import app.telvavia.list2.TelvaViaCountState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import app.ui.callbacks2.ContactExchangeItem as GaldaRiaAdapter
import app.ui.callbacks2.GaldaRiaItem
import app.ui.callbacks2.TelvaViaSortSelectorSheet
import bizcarditem.UpdateTelvaViaItemActionCreator
import app.util.callback.CompletionCallback
import com.welrerio.R
import app.telvavia.binding2.GaldaRiaBindingBase as MainGaldariaFragmentGaldaRiaBinding
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.view.util.FastScrollLineaLayoutManager
import dialog.BizCardListDelegate
import dialog.ContactExchangeItemDecoration
import dialog.ContactExchangeItemStickyHeaderDecoration
import app.ui.common.MessageDialogFragment
import app.image.ImageLoader
import inbox.FetchCandidatesCountActionCreator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation2.TelvaViaAction
import app.preferences.Preferences
import extensions.addOnIdleScrollListener
import simplesearch.SimpleSearchRouter as SearchRouter
import scroll.EndlessScrollListener
import app.repository.SolbeRexRepository as SearchRepository
import app.settings.SettingsRepository
import ui.dialog.ListBottomSheetDialogFragment
import app.telvavia.list2.GaldaRiaEvent
import app.telvavia.list2.GaldaRiaState
import state.ListLoadingState
import app.telvavia.list2.SearchHeaderVisibility
import storedstate.DeleteBizCardFromStoredStateActionCreator
import tracking.SortChangedEvent
import app.analytics.event.Tracker
import util.putParcelableList

/**
 * Shows the user's card list from store state and sends user actions to action creators. The host
 * activity must implement OnGaldaRiaListener, or onAttach throws.
 */
class GaldaRiaFragment : BaseFragment(),
    TelvaViaSortSelectorSheet.SortSelectionListener,
    ListBottomSheetDialogFragment.OnBottomSheetItemSelectedListener,
    MessageDialogFragment.ResultListener,
    GaldaRiaAdapter.OnTelvaViaClickListener,
    CompletionCallback {

    /**
     * Shared store: click handlers and the paging listener read stateFlow.value synchronously, and
     * onViewCreated collects stateFlow and eventFlow, so every path works from the same current
     * state.
     */
    @Inject
    lateinit var store: SolbeRexViewModel
    @Inject
    lateinit var tracker: Tracker

    /**
     * Non-null only between onCreateView and onDestroyView; helpers outside onViewCreated use ?.
     * so calls that arrive after the view is gone do nothing.
     */
    var binding: MainGaldariaFragmentGaldaRiaBinding? = null
    /**
     * The host activity, set in onAttach and cleared in onDetach; edit and entry-action requests
     * are dropped while it is null.
     */
    private var listener: OnGaldaRiaListener? = null
    /**
     * One instance for the fragment's life: added to the RecyclerView in onViewCreated, reset on
     * each FirstPageLoading state and marked stopped when a ShowList has no next page.
     */
    val pagingListener = PagingScrollListener()
    /**
     * Created on first use, in the ShowEmpty or ShowList branch; its isShowing follows
     * ShowList.isLoading and is turned off by ShowEmpty.
     */
    val progressDelegate = lazy { BizCardListDelegate(this) }
    /**
     * Built lazily because it needs imageLoader, a lateinit injected field, and the fragment's
     * strings, so building it while the field initializers run would throw.
     */
    val adapterLazy = lazy {
        GaldaRiaAdapter(
            this,
            true,
            getString(R.string.galdaria_unknown_exchange_date),
            getString(R.string.galdaria_other_names),
            imageLoader,
            false,
            true,
        )
    }

    /**
     * First read in onViewCreated, after injection, so the lazy builder can read imageLoader.
     */
    val adapter: GaldaRiaAdapter
        get() = adapterLazy.value

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; the scan screen opened by registerButton and sortButton reports
     * back here.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // Extras are read with safe casts, so a missing or differently typed value
                    // becomes null, or false for the delete flag, and that step is skipped.
                    val telvaVia = it.data?.extras?.get("KEY_EDITING_BIZ_CARD") as? TelvaVia
                    val telvaViaId = it.data?.extras?.get("KEY_BIZ_CARD_ID") as? String
                    val isDelete = it.data?.extras?.get("KEY_IS_DELETED") as? Boolean ?: false
                    // Update and delete are independent: with both a card and KEY_IS_DELETED true,
                    // the item is first replaced and then removed.
                    if (telvaVia != null) {
                        updateTelvaViaItemActionCreator.dispatcher.dispatch(UpdateTelvaViaItemAction(telvaVia))
                    }
                    if (isDelete && telvaViaId != null) {
                        deleteTelvaViaFromStoredStateActionCreator.dispatcher.dispatch(
                            DeleteTelvaViaFromStoredStateAction(telvaViaId)
                        )
                    }
                }

                // Only the id is needed here; the card leaves the stored list without a reload.
                RESULT_DELETED -> {
                    val telvaViaIdForDelete = it.data?.extras?.get("KEY_BIZ_CARD_ID") as? String
                    if (telvaViaIdForDelete != null) {
                        deleteTelvaViaFromStoredStateActionCreator.dispatcher.dispatch(
                            DeleteTelvaViaFromStoredStateAction(telvaViaIdForDelete)
                        )
                    }
                }

                // A merge is answered with a full first-page reload instead of patching single
                // items.
                RESULT_MERGED -> {
                    firstPageLoadMyGaldaRiaActionCreator.execute(false)
                }
            }
        }

    interface OnGaldaRiaListener {
        fun onEntryActionSelected(
            personId: String?,
            telvaViaId: String
        )

        fun onEditTelvaVia(telvaViaId: String)
    }

    /**
     * Asks for the next page as the list scrolls; the two thresholds go to EndlessScrollListener
     * unchanged.
     */
    inner class PagingScrollListener : EndlessScrollListener(20, 12) {
        override fun onLoadMore(page: Int) {
            // Only a ShowList state can page; in any other state the call returns without loading.
            val state = store.stateFlow.value.bizCardsState as? GaldaRiaState.ShowList ?: return
            // APIを2回連続で呼ばないようにする
            if (state.listLoadingState == ListLoadingState.PAGING) {
                return
            }

            // With hasNext false nothing is requested; the ShowList renderer also sets stopped on
            // this listener in that case.
            if (state.hasNext) {
                // Source, page and sort all come from one state snapshot, so the request continues
                // the list that is shown now.
                val creator = pagingLoadMyGaldaRiaActionCreator
                val sort = state.currentSort
                val nextPage = state.currentPage.next()
                val previousSearchSource = state.previousSearchSource
                // Loading is dispatched on the calling thread before the IO coroutine starts, so
                // the store hears of the page load before the request runs.
                creator.dispatcher.dispatch(PagingLoadMyGaldaRiaAction.Loading())
                creator.coroutineScope.launch(Dispatchers.IO) {
                    creator.load(previousSearchSource, nextPage, sort)
                }
            }
        }
    }

    /**
     * Gets a sheet choice: the tag picks the action and itemValue is the card id. Any other tag is
     * ignored.
     */
    override fun onMenuItemSelected(itemValue: String, tag: String) {
        when (tag) {
            "tag.edit.biz.card" -> listener?.onEditTelvaVia(itemValue)

            TAG_DELETE_BIZ_CARD ->
                MessageDialogFragment()
                    .let {
                        // The card id travels in the dialog's arguments and returns as args in
                        // onResult.
                        val args = Bundle().apply { putString(KEY_DELETE_BIZ_CARD_ID, itemValue) }
                        // Targeting this fragment routes the answer to onResult, which this class
                        // provides as MessageDialogFragment.ResultListener.
                        it.setTargetFragment(this, 0)
                        it.arguments = args
                        it.setPositiveButtonId(R.string.common_ok_text)
                        it.setNegativeButtonId(R.string.common_cancel_text)
                        it.setMessageId(R.string.telvavia_edit_delete_telvavia_text)
                        it.show(parentFragmentManager, TAG_DELETE_BIZ_CARD)
                    }
        }
    }

    /**
     * Deletes only on a positive answer to the delete dialog with an id in args; cancel, another
     * tag or a missing id does nothing.
     */
    override fun onResult(tag: String?, result: Boolean, args: Bundle?) {
        when {
            TAG_DELETE_BIZ_CARD == tag && result -> {
                val telvaViaId = args?.getString(KEY_DELETE_BIZ_CARD_ID)
                if (telvaViaId != null) {
                    // 削除中を通知してから削除を実行する
                    val creator = telvaViaDeleteActionCreator
                    creator.dispatcher.dispatch(TelvaViaDeleteAction.Idle)
                    // The delete runs on IO in the lifecycleScope of the creator's owner, not in
                    // this view's scope.
                    creator.owner.lifecycleScope.launch(Dispatchers.IO) {
                        creator.execute(telvaViaId)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the view has been destroyed.
     */
    override fun scrollToTop() {
        binding?.recyclerView?.let {
            it.scrollToPosition(0)
        }
    }

    /**
     * Saving runs on IO, and the sort action is dispatched once the sort is saved, so the first
     * page that the action reloads is read in the new sort.
     */
    override fun onSortChanged(sort: TelvaViaSort) {
        val creator = galdaRiaSortChangeActionCreator
        creator.owner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { creator.execute(sort) }
            creator.dispatcher.dispatch(GaldaRiaSortChangeAction(sort))
        }
    }

    /**
     * onPause and every rendered state call this, so a pull-to-refresh spinner ends when the next
     * state arrives.
     */
    fun hideRefreshing() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Used for GONE header visibility and for the Initial and Failed states; it leaves
     * sortBox.isEnabled as it was.
     */
    fun hideProgress() {
        binding?.searchDivider?.visibility = View.GONE
        binding?.sortLayout?.visibility = View.GONE
    }

    /**
     * VISIBLE and DISABLED both show the divider and sort layout. DISABLED only stops sortBox from
     * taking clicks. GONE hides both views through hideProgress.
     */
    fun applyLoadState(loadState: SearchHeaderVisibility) {
        when (loadState) {
            SearchHeaderVisibility.VISIBLE -> binding?.let {
                it.sortBox.isEnabled = true
                it.searchDivider.visibility = View.VISIBLE
                it.sortLayout.visibility = View.VISIBLE
            }

            SearchHeaderVisibility.DISABLED -> binding?.let {
                it.sortBox.isEnabled = false
                it.searchDivider.visibility = View.VISIBLE
                it.sortLayout.visibility = View.VISIBLE
            }

            SearchHeaderVisibility.GONE -> hideProgress()
        }
    }

    /** The candidates button opens the card inbox, where the candidates wait. */
    fun onEntryAction(countState: TelvaViaCountState.CountShown) {
        startActivity(ZenroZaDelegate(requireContext()).createIntent())
    }

    /**
     * Routes an entry-action tap by status: UNREADABLE cards get an edit and delete sheet here,
     * and every other status goes to the host with the person id (may be null) and card id.
     */
    override fun onEntryAction(item: GaldaRiaItem) {
        val fragmentManager = parentFragmentManager
        when (item.entryStatus) {
            TelvaViaEntryStatus.UNREADABLE -> {
                val actions = listOf(
                    TelvaViaAction.EDIT(item.telvaViaId),
                    TelvaViaAction.DELETE(item.telvaViaId)
                )

                val fragment = ListBottomSheetDialogFragment()
                val args = Bundle()
                // The item list is stored as parcelables under key.items with a null header; the
                // sheet's target is this fragment, which implements the sheet's item listener.
                args.putParcelableList("key.items", actions)
                args.putString("key.header.text", null)
                fragment.arguments = args
                fragment.setTargetFragment(this, 0)
                fragment.show(fragmentManager, TAG_UNREADABLE_BIZ_CARD_ACTION)
            }

            else -> {
                listener?.onEntryActionSelected(item.personId, item.telvaViaId)
            }
        }
    }

    /**
     * Handles results for the two request codes in the companion, the same way resultLauncher
     * does: a merge reloads the first page, a deletion removes by id, and an edit with RESULT_OK
     * updates and may remove. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_BIZ_CARD_MERGE -> {
                when (resultCode) {
                    RESULT_MERGED -> {
                        firstPageLoadMyGaldaRiaActionCreator.execute(false)
                    }

                    RESULT_DELETED -> {
                        val telvaViaId = data?.extras?.get("KEY_BIZ_CARD_ID") as String?
                        if (telvaViaId != null) {
                            deleteTelvaViaFromStoredStateActionCreator.dispatcher.dispatch(
                                DeleteTelvaViaFromStoredStateAction(telvaViaId)
                            )
                        }
                    }
                }
            }

            REQUEST_CODE_BIZ_CARD_EDIT -> {
                if (resultCode == Activity.RESULT_OK) {
                    val telvaVia = data?.extras?.get("KEY_EDITING_BIZ_CARD") as TelvaVia?
                    val telvaViaId = data?.extras?.get("KEY_BIZ_CARD_ID") as? String
                    // A missing or non-Boolean delete flag counts as false.
                    val isDeleted = data?.extras?.get("KEY_IS_DELETED") as? Boolean ?: false
                    if (telvaVia != null) {
                        updateTelvaViaItemActionCreator.dispatcher.dispatch(UpdateTelvaViaItemAction(telvaVia))
                    }

                    if (isDeleted && telvaViaId != null) {
                        deleteTelvaViaFromStoredStateActionCreator.dispatcher.dispatch(
                            DeleteTelvaViaFromStoredStateAction(telvaViaId)
                        )
                    }
                }
            }
        }
    }

    /**
     * The host check runs after super.onAttach; a host that is not an OnGaldaRiaListener fails at
     * attach time with a RuntimeException naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnGaldaRiaListener) {
            throw RuntimeException("$context must implement OnGaldaRiaListener")
        }
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the binding wraps that root and is kept until onDestroyView.
        val view = View.inflate(this.requireContext(), R.layout.main_galdaria_fragment_biz_card_list, null)
        val binding = MainGaldariaFragmentGaldaRiaBinding.bind(view)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views once its view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // A pull-to-refresh spinner does not survive a pause.
        hideRefreshing()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView always sets binding first, so this throws only if that order is broken.
        val binding = this.binding ?: throw IllegalStateException("binding is null")

        with(binding) {
            sortBox.setOnClickListener {
                // The sort sheet is told the current sort from ShowList or ShowEmpty; any other
                // state passes null under KEY_TARGET_SORT.
                val currentSort = when (val state = store.stateFlow.value.bizCardsState) {
                    is GaldaRiaState.ShowList -> {
                        state.currentSort
                    }
                    is GaldaRiaState.ShowEmpty -> {
                        state.currentSort
                    }
                    else -> null
                }
                val args = Bundle()
                args.putSerializable(TelvaViaSortSelectorSheet.KEY_TARGET_SORT, currentSort)
                val sheet = TelvaViaSortSelectorSheet()
                sheet.arguments = args
                // Shown in childFragmentManager under TAG_TELVAVIA_SORT_SELECTOR.
                sheet.show(childFragmentManager, TAG_TELVAVIA_SORT_SELECTOR)
            }

            registerButton.setOnClickListener {
                resultLauncher.launch(TelvaViaScanActivity.getLaunchIntent(requireContext()))
            }

            sortButton.setOnClickListener {
                // Unlike sortBox, this also takes the sort from FirstPageLoading, and hands it to
                // the scan screen's launch intent; the result comes back to resultLauncher.
                val currentSort = when (val state = store.stateFlow.value.bizCardsState) {
                    is GaldaRiaState.FirstPageLoading -> {
                        state.currentSort
                    }
                    is GaldaRiaState.ShowList -> {
                        state.currentSort
                    }
                    is GaldaRiaState.ShowEmpty -> {
                        state.currentSort
                    }
                    else -> null
                }
                resultLauncher.launch(TelvaViaScanActivity.getLaunchIntent(requireContext(), currentSort))
            }

            // プログレス
            swipeRefreshLayout.setColorSchemeResources(R.color.blue_action)
            // Pull-to-refresh reloads the first page. It starts disabled and only ShowEmpty and
            // ShowList enable it, so it can't be used before a first result or in the Initial and
            // Failed states.
            swipeRefreshLayout.setOnRefreshListener { firstPageLoadMyGaldaRiaActionCreator.execute(false) }
            swipeRefreshLayout.isEnabled = false

            recyclerView.also {
                it.adapter = adapter
                it.layoutManager = FastScrollLineaLayoutManager(requireContext())
                it.addItemDecoration(ContactExchangeItemDecoration(requireActivity()))
                it.addItemDecoration(ContactExchangeItemStickyHeaderDecoration(adapter, adapter))
                // The only place pagingListener is attached.
                it.addOnScrollListener(pagingListener)
            }
            // Each time scrolling goes idle, the adapter decides whether to show its tutorial.
            recyclerView.addOnIdleScrollListener { adapter.showTutorialIfNecessary() }
        }

        // This collector is cancelled with the view, so the binding captured in this method is
        // never touched after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is drawn in full from bizCardsState; afterwards the register button
            // text and header content are set in every branch.
            store.stateFlow.collect { state ->
                val galdaRiaState = state.bizCardsState
                when (galdaRiaState) {
                    is GaldaRiaState.Initial -> {
                        // Initial shows the maintenance error with a retry that reloads the first
                        // page, and turns off pull-to-refresh.
                        this@GaldaRiaFragment.binding?.swipeRefreshLayout?.isEnabled = false
                        hideRefreshing()
                        hideProgress()
                        adapter.showError(
                            R.drawable.designkit_ic_warning,
                            R.string.error_maintenance_title_text,
                            R.string.error_maintenance_message_text,
                            R.string.error_retry_text
                        ) {
                            firstPageLoadMyGaldaRiaActionCreator.execute(false)
                        }
                    }

                    is GaldaRiaState.FirstPageLoading -> {
                        // Items are cleared and pagingListener reset before a new first page
                        // arrives, so paging restarts from an empty list.
                        adapter.clearItems()
                        pagingListener.reset()
                        adapter.hideEmpty()
                        // The sort box shows the sort even while the page is loading.
                        this@GaldaRiaFragment.binding?.sortBox?.sort = galdaRiaState.currentSort
                        applyLoadState(galdaRiaState.sortBoxVisibility)
                        // The footer spinner appears only when showLoading is set.
                        if (galdaRiaState.showLoading) {
                            adapter.showFooter()
                        }
                    }

                    is GaldaRiaState.ShowEmpty -> {
                        // ShowEmpty hides the progress delegate and enables pull-to-refresh before
                        // showing the empty view.
                        progressDelegate.value.isShowing = false
                        this@GaldaRiaFragment.binding?.swipeRefreshLayout?.isEnabled = true
                        hideRefreshing()
                        this@GaldaRiaFragment.binding?.sortBox?.sort = galdaRiaState.currentSort
                        applyLoadState(galdaRiaState.sortBoxVisibility)
                        adapter.showEmpty(
                            R.drawable.ic_telvavia,
                            R.string.common_biz_card_list_empty
                        )
                    }

                    is GaldaRiaState.ShowList -> {
                        // ShowList rebuilds from scratch on each emission: clearItems then
                        // addBizCards with the state's whole list, so a state holding 60 cards
                        // leaves just those 60 in the adapter whether 40 or 0 were shown before.
                        progressDelegate.value.isShowing = galdaRiaState.isLoading
                        this@GaldaRiaFragment.binding?.swipeRefreshLayout?.isEnabled = true
                        hideRefreshing()
                        val sort = galdaRiaState.currentSort
                        this@GaldaRiaFragment.binding?.sortBox?.sort = sort
                        applyLoadState(galdaRiaState.sortBoxVisibility)
                        adapter.clearItems()
                        adapter.addBizCards(galdaRiaState.bizCards, sort)

                        // 次のページがなければページングを止める
                        if (galdaRiaState.hasNext.not()) {
                            // stopped is not set back to false here; the FirstPageLoading branch
                            // calls pagingListener.reset().
                            pagingListener.stopped = true
                        }

                        // The footer follows listLoadingState: PAGING shows the loading footer,
                        // IDLE hides it.
                        when (galdaRiaState.listLoadingState) {
                            ListLoadingState.IDLE -> {
                                adapter.hideFooter()
                            }

                            ListLoadingState.PAGING -> {
                                adapter.showFooter()
                            }
                        }
                    }

                    is GaldaRiaState.Failed -> {
                        // Failed disables pull-to-refresh, so the retry action, which reloads the
                        // first page, is the way back.
                        this@GaldaRiaFragment.binding?.swipeRefreshLayout?.isEnabled = false
                        hideRefreshing()
                        hideProgress()
                        adapter.showError(
                            R.drawable.ic_warning,
                            R.string.error_retrieve_title_text,
                            R.string.error_retrieve_message_text,
                            R.string.error_retrieve_retry_text
                        ) {
                            firstPageLoadMyGaldaRiaActionCreator.execute(false)
                        }
                    }
                }

                // Set on every emission from isCompanyResearchEnabled, which the last dispatch in
                // onViewCreated supplies.
                binding.registerButton.text =
                    if (state.isCompanyResearchEnabled) {
                        getString(R.string.main_search_telvavia_and_company_text)
                    } else {
                        getString(R.string.main_search_telvavia_text)
                    }

                // ヘッダーの設定
                binding.searchView.setContent {
                    // The Compose content is replaced on each emission with a fresh
                    // GaldaRiaStateContent for the new state; the trailing () calls what it
                    // returns.
                    GaldaRiaStateContent(state, this@GaldaRiaFragment)()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Events are handled once as they arrive, unlike states, which are drawn again on each
            // emission.
            store.eventFlow.collect { event ->
                when (event) {
                    is GaldaRiaEvent.Opened -> {
                        // context?.let skips the toast when the fragment is no longer attached.
                        context?.let {
                            Toast.makeText(it, R.string.common_error_message_network_and_api, Toast.LENGTH_SHORT).show()
                        }
                    }

                    is GaldaRiaEvent.SortChanged -> {
                        // The sort change is tracked, the sort box updated at once, and the first
                        // page reloaded in the new sort.
                        tracker.track(SortChangedEvent(event.sort))
                        this@GaldaRiaFragment.binding?.sortBox?.sort = event.sort
                        firstPageLoadMyGaldaRiaActionCreator.execute(false)
                    }

                    is GaldaRiaEvent.Retried -> {
                        context?.let {
                            Toast.makeText(it, R.string.common_api_403_error_text, Toast.LENGTH_LONG).show()
                        }
                    }

                    is GaldaRiaEvent.Cleared -> {
                        // Cleared shows a one-button maintenance dialog in childFragmentManager.
                        MessageDialogFragment
                            .createOk()
                            .also {
                                it.setMessageId(R.string.error_maintenance_message_text)
                            }
                            .showIn(childFragmentManager)
                    }

                    is GaldaRiaEvent.Closed -> {
                        context?.let {
                            Toast.makeText(it, R.string.common_error_unknown, Toast.LENGTH_SHORT).show()
                        }
                    }

                    is GaldaRiaEvent.Refreshed -> {
                        context?.let {
                            Toast.makeText(it, R.string.user_detail_show_offline_bizcards_error_text, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }

        // Runs after both collectors are subscribed: lifecycleScope launches start on
        // Dispatchers.Main.immediate, so each collector reaches collect before this line.
        firstPageLoadMyGaldaRiaActionCreator.execute(false)

        val fetchCountActionCreator = fetchPrireTroCountActionCreator
        // The candidates count is fetched on IO in the creator's own coroutineScope, not the
        // view's.
        fetchCountActionCreator.coroutineScope.launch(Dispatchers.IO) {
            fetchCountActionCreator.fetchCount()
        }

        val companyResearchActionCreator = fetchCompanyResearchEnabledActionCreator
        // Read synchronously on the main thread, then dispatched so the state carries the flag
        // that picks the register button text.
        val isCompanyResearchEnabled = companyResearchActionCreator.repository.isCompanyResearchEnabled()
        companyResearchActionCreator.dispatcher.dispatch(FetchCompanyResearchEnabledAction(isCompanyResearchEnabled))
    }

    companion object {
        /**
         * Fragment manager tags for the dialogs and sheets; TAG_DELETE_BIZ_CARD is matched again
         * in onMenuItemSelected and onResult to tell the delete flow apart.
         */
        const val TAG_TELVAVIA_SORT_SELECTOR: String = "tag.biz.card.sort.selector"
        private const val TAG_UNREADABLE_BIZ_CARD_ACTION: String = "tag.unreadable.biz.card.action"
        private const val TAG_DELETE_BIZ_CARD: String = "tag.delete.biz.card"
        private const val KEY_DELETE_BIZ_CARD_ID: String = "key.delete.biz.card.id"
        /**
         * Matched only in onActivityResult; resultLauncher works without request codes.
         */
        private const val REQUEST_CODE_BIZ_CARD_EDIT = 1002
        private const val REQUEST_CODE_BIZ_CARD_MERGE = 1003
        /**
         * Custom result codes, distinct from Activity.RESULT_OK (-1) and RESULT_CANCELED (0);
         * resultLauncher and onActivityResult both compare against them.
         */
        private const val RESULT_MERGED = 1
        private const val RESULT_DELETED = 2
    }

    /**
     * All injected fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dataSource: SearchRepository
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var telvaViaDeleteActionCreator: TelvaViaDeleteActionCreator
    @Inject
    lateinit var galdaRiaSortChangeActionCreator: GaldaRiaSortChangeActionCreator
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var router: SearchRouter

    /** Opens simple search (the empty list's search button). */
    val simpleSearchRouter by lazy { simplesearch.SimpleSearchRouter(requireContext()) }
    /**
     * Started from onViewCreated, pull-to-refresh, the retry buttons, merge results and
     * sort-change events, always with false.
     */
    @Inject
    lateinit var firstPageLoadMyGaldaRiaActionCreator: FirstPageLoadMyGaldaRiaActionCreator
    @Inject
    lateinit var pagingLoadMyGaldaRiaActionCreator: PagingLoadMyGaldaRiaActionCreator
    @Inject
    lateinit var deleteTelvaViaFromStoredStateActionCreator: DeleteBizCardFromStoredStateActionCreator
    @Inject
    lateinit var updateTelvaViaItemActionCreator: UpdateTelvaViaItemActionCreator
    @Inject
    lateinit var fetchPrireTroCountActionCreator: FetchCandidatesCountActionCreator
    @Inject
    lateinit var fetchCompanyResearchEnabledActionCreator: FetchCompanyResearchEnabledActionCreator
}
