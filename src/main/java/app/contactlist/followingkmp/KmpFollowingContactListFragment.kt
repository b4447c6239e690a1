/*
 * Hosts the following tab as a Compose screen backed by two Koin view models and a set of stores,
 * each store resolved lazily from the fragment's Koin scope with the tab store as its parameter.
 * onCreateView builds the UI. onViewCreated then loads the colleague and company lists and
 * collects the tab store's navigation side effects, turning each one into an intent or a reload.
 * Bottom-sheet callbacks turn sheet items into view-state values and pass them to the
 * relation-type, sort-order and filter stores. Screens opened for a result reload lists when they
 * return, so the lists reflect edits made there.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.contactlist.followingkmp

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseFragment
import app.analytics.event.ActionDispatcher
import app.contactquery.UninitializedQueryParam
import app.di4.AppComponent
import app.di4.AppInjectingApplication
import app.util.callback.CompletionCallback
import app.contact.ContactEditCallerScreenName
import app.contacts.following.ContactFilterMode
import app.contacts.following.FollowingTabState
import app.contacts.presentation.ViewState
import app.following.flux.BannerStore
import app.following.flux.ColleagueLoader
import app.following.flux.CompanyLoader
import app.following.flux.ContactSelectStore
import app.following.flux.DialogStore
import app.following.flux.DraftStore
import app.following.flux.FilterStore
import app.following.flux.FollowActionHandler
import app.following.flux.FollowingTabStore
import app.following.flux.ItemActionStore
import app.following.flux.LockStateStore
import app.following.flux.MenuStore
import app.following.flux.MessageStore
import app.following.flux.PagingStore
import app.following.flux.RelationTypeStore
import app.following.flux.ScreenStateStore
import app.following.flux.SearchStore
import app.following.flux.SideEffectStore
import app.following.flux.SortOrderStore
import app.following.flux.SuggestStore
import app.following.flux.TabStore
import app.following.flux.UserFilterStore
import app.localview.ViewPropertyBottomSheet
import browser.BrowserLauncher
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import contactdetail.ContactDetailModuleRouter
import contactfilter.ContactFilterSheetListener
import followingnavigation.NavigationEvent
import dalvivel.DalviVelModuleRouter
import kmpfollowing.KmpFollowingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import legacy.LegacyModuleRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import listevent.ScrollToTopEvent
import simplesearch.SimpleSearchRouter
import app.theme.ButtonDefaults.renderLabel as AppTheme
import viewproperty.ViewProperty

/**
 * フォロー中タブ
 */
class KmpFollowingContactListFragment : BaseFragment(),
    ViewPropertyBottomSheet.ViewPropertyListener,
    ContactFilterSheetListener,
    CompletionCallback {

    /**
     * Each router must be assigned before the first navigation event that uses it, because reading
     * an unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var contactDetailModuleRouter: ContactDetailModuleRouter
    lateinit var dalviVelModuleRouter: DalviVelModuleRouter
    lateinit var simpleSearchRouter: SimpleSearchRouter
    lateinit var legacyModuleRouter: LegacyModuleRouter
    lateinit var companyDetailModuleRouter: CompanyDetailIntentFactory

    /**
     * Koin's viewModel() ties this instance to the fragment's ViewModelStore, so it outlives view
     * recreation.
     */
    val kmpViewModel: KmpFollowingViewModel by viewModel()
    /**
     * Built with kmpViewModel as its parameter, so the first access here also creates
     * kmpViewModel. Every store below receives this same tab store instance.
     */
    val followingViewModel: FollowingTabStore by viewModel { parametersOf(kmpViewModel) }

    /** What the colleague search row does: its query input, and the tracker of its taps. */
    val screenActions by lazy { ScreenActions() }

    inner class ScreenActions {
        val queryLoader = QueryLoader()

        /**
         * Resolved when ScreenActions is first built. requireActivity throws if the fragment is
         * detached at that moment, and the casts throw ClassCastException if the application or
         * its component has another type.
         */
        val eventTracker: ActionDispatcher =
            ((requireActivity().application as AppInjectingApplication).generatedComponent() as AppComponent).tracker()
    }

    /**
     * An inner class so it can reach the fragment's searchStore. Calling setInput resolves that
     * store if nothing has used it yet.
     */
    inner class QueryLoader {
        /** A fresh (uninitialized) query starts the colleague search: the tab turns to the colleagues' list. */
        fun setInput(param: UninitializedQueryParam) {
            searchStore.value.selectColleague()
        }
    }
    /**
     * No replay or buffer is configured, so an emit with no collector completes at once and the
     * event is lost. Collectors get only the events emitted while they are subscribed.
     */
    private val mutableScrollToTopEvent = MutableSharedFlow<ScrollToTopEvent>()
    /**
     * Read-only view of the same flow, so only this fragment can emit.
     */
    val scrollToTopEvent: SharedFlow<ScrollToTopEvent> = mutableScrollToTopEvent

    // ==================== KMP Store（koinScope から注入）====================
    val draftStore = lazy { getKoinScope().get<DraftStore> { parametersOf(followingViewModel) } }
    /**
     * Resolved once per fragment instance on first access, then reused by the initial load,
     * reloads and result callbacks.
     */
    val colleagueLoader: ColleagueLoader by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    val companyLoader: CompanyLoader by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    /**
     * This property and the others declared with "= lazy" hold a Lazy object, so callers read
     * .value. The "by lazy" ones are delegated and read directly. In both styles the store is
     * fetched once, on first use.
     */
    val searchStore = lazy { getKoinScope().get<SearchStore> { parametersOf(followingViewModel) } }
    private val followActionHandler: FollowActionHandler by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    private val relationTypeStore: RelationTypeStore by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    private val filterStore: FilterStore by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    val suggestStore = lazy { getKoinScope().get<SuggestStore> { parametersOf(followingViewModel) } }
    val sideEffectStore = lazy { getKoinScope().get<SideEffectStore> { parametersOf(followingViewModel) } }
    private val itemActionStore: ItemActionStore by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    val userFilterStore = lazy { getKoinScope().get<UserFilterStore> { parametersOf(followingViewModel) } }
    val screenStateStore = lazy { getKoinScope().get<ScreenStateStore> { parametersOf(followingViewModel) } }
    val pagingStore = lazy { getKoinScope().get<PagingStore> { parametersOf(followingViewModel) } }
    private val dialogStore: DialogStore by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    private val tabStore: TabStore by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    val bannerStore = lazy { getKoinScope().get<BannerStore> { parametersOf(followingViewModel) } }
    private val sortOrderStore: SortOrderStore by lazy { getKoinScope().get { parametersOf(followingViewModel) } }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. The returned result is ignored: any return from the screen
     * opened by OpenDalviVel reloads the colleague list.
     */
    private val colleagueFollowResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewLifecycleOwner.lifecycleScope.launch { colleagueLoader.load() }
    }

    private val companyFollowResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Ignores the result. Coming back from simple search reloads only the company list.
        viewLifecycleOwner.lifecycleScope.launch { companyLoader.load() }
    }

    private val contactDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Passes true, which reloads both lists whatever the contact detail screen returned.
        viewLifecycleOwner.lifecycleScope.launch { loadContacts(isCompany = true) }
    }

    private val lockStateStore: LockStateStore by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    private val contactSelectStore: ContactSelectStore by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    private val menuStore: MenuStore by lazy { getKoinScope().get { parametersOf(followingViewModel) } }
    private val messageStore: MessageStore by lazy { getKoinScope().get { parametersOf(followingViewModel) } }

    override fun scrollToTop() {
        // Launched so the caller need not suspend. It uses the fragment scope, which outlives the
        // view.
        lifecycleScope.launch {
            mutableScrollToTopEvent.emit(ScrollToTopEvent)
        }
    }

    override fun onRelationTypeChanged(item: ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem) {
        // Each item keeps its isSelected flag: a Meeting item with isSelected=false becomes
        // ContactTypeItem.Meeting(false). The when is an expression, so an unmapped item type
        // stops compilation.
        val relationType = when (item) {
            is ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem.Tel ->
                ViewState.ContactTypeItem.Tel(item.isSelected)
            is ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem.Meeting ->
                ViewState.ContactTypeItem.Meeting(item.isSelected)
            is ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem.Email ->
                ViewState.ContactTypeItem.Email(item.isSelected)
            is ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem.OnlineMeeting ->
                ViewState.ContactTypeItem.OnlineMeeting(item.isSelected)
            is ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem.TelvaViaExchange ->
                ViewState.ContactTypeItem.TelvaViaExchange(item.isSelected)
        }
        relationTypeStore.select(relationType)
    }

    override fun onClickRelationTypeEditItem(item: ViewPropertyBottomSheet.LocalViewProperty.RelationTypeEditItem) {
        // Throws IllegalStateException on every call.
        throw IllegalStateException("\u30d5\u30a9\u30ed\u30fc\u4e2d\u30bf\u30d6\u3067\u306f\u95a2\u4fc2\u30bf\u30a4\u30d7\u306e\u7de8\u96c6\u306f\u3067\u304d\u306a\u3044")
    }

    override fun onClickSortOrderItem(item: ViewPropertyBottomSheet.LocalViewProperty.SortOrderItem) {
        // Maps one to one and keeps the flag: Descending(true) becomes SortOrder.Descending(true).
        sortOrderStore.select(
            when (item) {
                is ViewPropertyBottomSheet.LocalViewProperty.SortOrderItem.Ascending ->
                    ViewProperty.SortOrder.Ascending(item.isSelected)
                is ViewPropertyBottomSheet.LocalViewProperty.SortOrderItem.Descending ->
                    ViewProperty.SortOrder.Descending(item.isSelected)
            }
        )
    }

    // The following tab's sheet offers no attended/registered choice.
    override fun onContactTypeChanged(item: ViewPropertyBottomSheet.LocalViewProperty.ContactTypeItem) = Unit

    override fun onMemoChanged(item: ViewPropertyBottomSheet.LocalViewProperty.MemoItem) {
        // Memo choices also go to relationTypeStore, mapped one to one with isSelected kept.
        relationTypeStore.select(
            when (item) {
                is ViewPropertyBottomSheet.LocalViewProperty.MemoItem.Entered ->
                    ViewState.MemoItem.Entered(item.isSelected)
                is ViewPropertyBottomSheet.LocalViewProperty.MemoItem.NotSpecified ->
                    ViewState.MemoItem.NotSpecified(item.isSelected)
            }
        )
    }

    /**
     * The sheet's confirm action follows the same path as the apply button.
     */
    override fun onConfirm() = onClickApplyButton()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The whole screen is Compose. The content function receives the fragment itself.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    FollowingContactListContent(this@KmpFollowingContactListFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop,
            // restarted on the next start, and ends with the view's lifecycle.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                followingViewModel.sideEffect.collect { navigationEvent ->
                    when (navigationEvent) {
                        NavigationEvent.Reload ->
                            when (followingViewModel.stateFlow.value.currentTarget) {
                                FollowingTabState.ContactTarget.Colleague -> colleagueLoader.load()
                                FollowingTabState.ContactTarget.Company -> companyLoader.load()
                            }
                        is NavigationEvent.OpenContactDetail -> {
                            val intent = contactDetailModuleRouter.contactDetailIntent(
                                navigationEvent.contact.id,
                                ContactEditCallerScreenName.ContactListTab
                            )
                            // Launched for a result, so returning from contact detail reloads both
                            // lists.
                            contactDetailLauncher.launch(intent)
                        }
                        NavigationEvent.OpenDalviVel ->
                            colleagueFollowResultLauncher.launch(dalviVelModuleRouter.createIntent())
                        // Simple search opens with a null argument, and its return reloads the
                        // company list. The company, telva-via and person detail screens below
                        // start without a result, so nothing reloads after them.
                        NavigationEvent.OpenSimpleSearch ->
                            companyFollowResultLauncher.launch(simpleSearchRouter.createIntent(null))
                        is NavigationEvent.OpenCompanyDetail ->
                            startActivity(
                                companyDetailModuleRouter.companyDetailIntent(CompanyId(navigationEvent.company.id), null)
                            )
                        is NavigationEvent.OpenTelvaViaDetail ->
                            startActivity(
                                legacyModuleRouter.createPersonDetailIntent(navigationEvent.telvaVia.id, null, null)
                            )
                        is NavigationEvent.OpenPersonDetail ->
                            startActivity(legacyModuleRouter.createPersonDetailIntentForPerson(navigationEvent.person.id, null, null))
                        is NavigationEvent.OpenUrl ->
                            BrowserLauncher(this@KmpFollowingContactListFragment, Uri.parse(navigationEvent.url)).launch()
                    }
                }
            }
        }

        // Both lists load in parallel on every view creation, their results reaching the tab's
        // store on the main thread one after the other. Both loads are cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { colleagueLoader.load() }
        viewLifecycleOwner.lifecycleScope.launch { companyLoader.load() }
    }

    override fun onClickApplyButton() {
        // Apply acts only while the sheet is in Editing mode. In any other mode, or with a null
        // editing filter, it returns without changing anything.
        val filter = (followingViewModel.stateFlow.value.bottomSheetState as? ContactFilterMode.Editing)
            ?.editingContactFilter
            ?: return

        // Uses the fragment scope, so applying continues even if the view is destroyed. The
        // current target is read when the coroutine runs.
        lifecycleScope.launch {
            filterStore.applyFilter(followingViewModel.stateFlow.value.currentTarget, filter)
        }
    }

    override fun onClose() {
        // Closing the sheet is handled entirely by followActionHandler.
        followActionHandler.onClose()
    }

    /** Opens a colleague's detail screen, as a tap on the colleague does. */
    fun loadUser(userId: com.welrerio.domain.entity.UserId) {
        // Only the user id is passed, as its string form. The other six arguments are null.
        startActivity(legacyModuleRouter.createUserDetailIntentFromParams(userId.toString(), null, null, null, null, null, null))
    }

    // true のときは同僚・会社の両方を再読み込みし、false のときは選択中の対象だけを再読み込みする
    suspend fun loadContacts(isCompany: Boolean) {
        if (isCompany) {
            // Both loads run as children of the fragment's lifecycleScope, not of the caller.
            // joinAll waits for both, but cancelling the caller does not cancel them; it only
            // makes joinAll throw CancellationException.
            listOf(
                lifecycleScope.launch { colleagueLoader.load() },
                lifecycleScope.launch { companyLoader.load() }
            ).joinAll()
            return
        }
        // The single load runs in the caller's coroutine, so the call returns only after it
        // finishes. A cancelled caller cancels that load.
        when (followingViewModel.stateFlow.value.currentTarget) {
            FollowingTabState.ContactTarget.Colleague -> colleagueLoader.load()
            FollowingTabState.ContactTarget.Company -> companyLoader.load()
        }
    }
}
