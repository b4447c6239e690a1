package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.telvavia.model.ListContent as Company
import base.BaseFragment
import com.welrerio.R
import com.welrerio.domain.entity.ContactId
import app.navigation.IntentFactory
import contactlist.DorveFenListener
import customtab.CustomTabLauncher
import app.obvatec.ObvaTecIntentFactory
import app.localview.ViewPropertyBottomSheet
import dorvefen.flux.DorveFenDispatcherHolder
import dorvefen.flux.DorveFenFetchActionCreator
import dorvefen.flux.DorveFenPagingActionCreator
import dorvefen.flux.DorveFenStoreHolder
import flux.BottomSheetActionCreator
import flux.ChangeMemoFilterAction
import flux.ChangeMemoFilterActionCreator
import flux.ChangeRelationTypeAction
import dorvefen.flux.ChangeRelationTypeFilterAction
import flux.ClearSearchActionCreator
import flux.CloseBottomSheetAction
import flux.CloseBottomSheetActionCreator
import flux.CreateContactAction
import flux.CreateContactActionCreator
import flux.OpenContactDetailActionCreator
import flux.OpenContactDraftActionCreator
import flux.OpenSearchActionCreator
import flux.RefreshActionCreator
import flux.ReloadActionCreator
import flux.SearchActionCreator
import flux.UpdateFilterActionCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import listevent.ScrollToTopEvent
import model.AttendedContactDraftId
import app.attendees.ContactSelectionState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import route.ContactDraftId
import app.contact.ContactEditCallerScreenName
import app.contact.ContactEditRequest
import scroll.ScrollToTopListener
import app.ui.common.SnackbarHelper
import app.contact.sheet.ContactFilterState
import app.contact.sheet.ContactListState
import app.contact.event.DorveFenStore
import app.contact.event.ContactEvent
import app.theme.ButtonDefaults.renderLabel as AppTheme
import viewmodel.DorveFenViewModel

/**
 * Hosts the attended contact list screen. It turns store navigation events into activity launches
 * and turns bottom sheet callbacks into dispatched actions.
 */
class DorveFenFragment : BaseFragment(), ViewPropertyBottomSheet.ViewPropertyListener, ScrollToTopListener {
    /**
     * Both routers must be assigned before navigation events arrive. Reading one unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactDetailModuleRouter: IntentFactory
    lateinit var obvaTecModuleRouter: ObvaTecIntentFactory

    /**
     * This instance is passed as the parameter to the store and to every injected action creator,
     * so they all share one instance.
     */
    val legacyAttendeeViewModel: DorveFenViewModel by viewModel()

    private val viewModel: DorveFenStore by viewModel { parametersOf(legacyAttendeeViewModel) }

    private val listActionCreator: DorveFenFetchActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    val searchUseCase: DorveFenPagingActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    val createContactActionCreator: CreateContactActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    private val updateFilterActionCreator: UpdateFilterActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    val refreshActionCreator: RefreshActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    private val closeActionCreator: CloseBottomSheetActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    private val updateRelationTypeActionCreator: DorveFenStoreHolder by inject { parametersOf(legacyAttendeeViewModel) }

    private val memoFilterActionCreator: ChangeMemoFilterActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    private val bottomSheetActionCreator: BottomSheetActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    val reloadActionCreator: ReloadActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    private val openContactDraftActionCreator: OpenContactDraftActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    val openContactDetailActionCreator: OpenContactDetailActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    private val clearSearchActionCreator: ClearSearchActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    private val openSearchActionCreator: OpenSearchActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    private val searchActionCreator: SearchActionCreator by inject { parametersOf(legacyAttendeeViewModel) }

    private val updateRelationTypeFilterActionCreator: DorveFenDispatcherHolder by inject { parametersOf(legacyAttendeeViewModel) }

    /**
     * eventFlow is the same instance as eventChannel. With no replay or buffer, a ScrollToTopEvent
     * emitted while the screen is not collecting is dropped, not queued.
     */
    private val eventChannel: MutableSharedFlow<ScrollToTopEvent> = MutableSharedFlow()
    private val eventFlow: MutableSharedFlow<ScrollToTopEvent> = eventChannel

    /**
     * Registration happens in a field initializer because result launchers must be registered
     * before the fragment is created. Only RESULT_OK refetches the list; a cancelled edit leaves
     * it unchanged.
     */
    private val contactEditResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                lifecycleScope.launch {
                    listActionCreator.execute()
                }
            }
        }

    /**
     * Same rule as contactEditResult: only RESULT_OK from the detail screen triggers a refetch.
     */
    private val contactDetailResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    lifecycleScope.launch {
                        listActionCreator.execute()
                    }
                }
            }
        }

    /**
     * The lambdas are positional, so their order must match the DorveFenListener
     * constructor. They run in the fragment's lifecycleScope, not the view's, so launched work
     * outlives a destroyed view until the fragment itself is destroyed.
     */
    private val listener = DorveFenListener(
        { lifecycleScope.launch { createContactActionCreator.execute(CreateContactAction.Type.CREATE_NEW) } },
        { lifecycleScope.launch { createContactActionCreator.execute(CreateContactAction.Type.VISIT_GOING) } },
        { lifecycleScope.launch { createContactActionCreator.execute(CreateContactAction.Type.VISIT_COMING) } },
        { lifecycleScope.launch { createContactActionCreator.execute(CreateContactAction.Type.ONLINE_MEETING) } },
        { contactId: ContactId ->
            lifecycleScope.launch { openContactDetailActionCreator.execute(contactId) }
        },
        { contactDraftId: AttendedContactDraftId ->
            lifecycleScope.launch { openContactDraftActionCreator.execute(contactDraftId) }
        },
        {
            // Refresh and reload are separate coroutines. Reload does not wait for refresh to
            // finish.
            lifecycleScope.launch { refreshActionCreator.execute() }
            lifecycleScope.launch { reloadActionCreator.execute(true) }
        },
        { lifecycleScope.launch { listActionCreator.execute() } },
        { lifecycleScope.launch { bottomSheetActionCreator.execute(true) } },
        { lifecycleScope.launch { bottomSheetActionCreator.execute(false) } },
        { lifecycleScope.launch { searchUseCase.execute(false) } },
        { openSearchActionCreator.execute() },
        { onClose() },
        { lifecycleScope.launch { reloadActionCreator.execute(true) } },
        { lifecycleScope.launch { searchActionCreator.execute() } },
        { lifecycleScope.launch { createContactActionCreator.execute(CreateContactAction.Type.CREATE_NEW) } },
        { clearSearchActionCreator.execute() },
    )

    // region ライフサイクルオーバーライド・メカニズム
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection uses the view lifecycle and only runs while at least STARTED. Activities are
        // therefore launched only from a visible fragment, and collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.flow.collect { event ->
                    when (event) {
                        is ContactEvent.MoveToContactDetail -> {
                            // Detail is opened for a result so that changes made there reload the
                            // list on return.
                            contactDetailResult.launch(
                                contactDetailModuleRouter.contactDetailIntent(
                                    contactId = event.contactId.value,
                                    screenTypeEnum = ContactEditCallerScreenName.ContactListTab
                                )
                            )
                        }

                        is ContactEvent.CreateContactEvent -> when (event.option) {
                            // CREATE_NEW opens a blank edit form. The other types open the
                            // external attendee flow for a Company. All of them return through
                            // contactEditResult.
                            CreateContactAction.Type.CREATE_NEW -> {
                                val contactEditRequest = ContactEditRequest.NewBlank
                                contactEditResult.launch(contactDetailModuleRouter.contactEditIntent(contactEditRequest))
                            }

                            CreateContactAction.Type.VISIT_GOING -> contactEditResult.launch(
                                obvaTecModuleRouter.createIntent(Company.Going)
                            )

                            CreateContactAction.Type.VISIT_COMING -> contactEditResult.launch(
                                obvaTecModuleRouter.createIntent(Company.Coming)
                            )

                            CreateContactAction.Type.ONLINE_MEETING -> contactEditResult.launch(
                                obvaTecModuleRouter.createIntent(Company.Online)
                            )
                        }

                        is ContactEvent.MoveToContactDraftEdit -> contactEditResult.launch(
                            contactDetailModuleRouter.contactEditIntent(
                                ContactEditRequest.DraftEdit(
                                    ContactDraftId(event.contactDraftId.value)
                                )
                            )
                        )

                        is ContactEvent.MoveToContactLikingUserList -> startActivity(
                            contactDetailModuleRouter.lorbeRaIntent(
                                contactId = event.contactId.value
                            )
                        )

                        is ContactEvent.MoveToContactLandingPage -> {
                            // No result is awaited from the custom tab, so returning from it does
                            // not refetch the list.
                            CustomTabLauncher(
                                this@DorveFenFragment,
                                Uri.parse(event.landingPageUrl)
                            ).launch()
                        }

                        // The fetch runs inside the collector, so no further navigation events are
                        // handled until it returns.
                        ContactEvent.OnFilterUpdated -> listActionCreator.execute()
                    }
                }
            }
        }
        // This runs every time a view is created, including on return from the back stack. It is
        // tied to the fragment scope, so it is not cancelled with the view.
        lifecycleScope.launch(Dispatchers.Main) {
            listActionCreator.execute()
        }
    }
    // endregion

    override fun onRelationTypeChanged(item: ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem) {
        // The when is exhaustive over the item subtypes, so adding a subtype fails compilation
        // until it is mapped here.
        val relationTypeOption = when (item) {
            is ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem.Tel -> ContactSelectionState.ContactTypeOption.Tel(item.isSelected)
            is ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem.TelvaViaExchange -> ContactSelectionState.ContactTypeOption.TelvaViaExchange(item.isSelected)
            is ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem.Email -> ContactSelectionState.ContactTypeOption.Email(item.isSelected)
            is ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem.Meeting -> ContactSelectionState.ContactTypeOption.Meeting(item.isSelected)
            is ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem.OnlineMeeting -> ContactSelectionState.ContactTypeOption.OnlineMeeting(item.isSelected)
        }

        // The dispatch is synchronous; no coroutine is started.
        updateRelationTypeActionCreator.dispatcher.dispatch(
            ChangeRelationTypeAction(
                relationTypeOption
            )
        )
    }

    override fun onConfirm() {
        // Apply is a no-op unless the list is loaded, the sheet is in Editing, and an edited
        // filter exists. In that case the sheet stays open.
        val uiState = viewModel.state.value as? ContactListState.Loaded ?: return
        val editingFilterState = uiState.bottomSheetState as? ContactFilterState.Editing ?: return
        val possibleAttendedFilter = editingFilterState.editingFilter ?: return
        // The sheet is closed first. The filter update then runs in the view scope and is
        // cancelled if the view goes away.
        listener.onCloseBottomSheet()
        viewLifecycleOwner.lifecycleScope.launch {
            updateFilterActionCreator.execute(possibleAttendedFilter)
        }
    }

    override fun scrollToTop() {
        lifecycleScope.launch {
            eventChannel.emit(ScrollToTopEvent)
        }
    }

    /**
     * Shows a snackbar message with the given message resource.
     */
    fun showSnackbar(messageResId: Int) {
        // Returns silently when the fragment is detached or the activity has no snackbar_anchor
        // view.
        val view = activity?.findViewById<View>(R.id.snackbar_anchor) ?: return
        val context = context ?: return
        val message = context.getString(messageResId)
        // The duration is in milliseconds: 4000 is four seconds.
        SnackbarHelper.makeSnackbar(
            view = view,
            text = message,
            action = null,
            duration = 4000,
        ).show()
    }

    override fun onContactTypeChanged(item: ViewPropertyBottomSheet.LocalViewProperty.ContactTypeItem) {
        val contactTypeOption = when (item) {
            is ViewPropertyBottomSheet.LocalViewProperty.ContactTypeItem.Attended -> ContactSelectionState.AttendanceOption.Attended(item.isSelected)
            is ViewPropertyBottomSheet.LocalViewProperty.ContactTypeItem.Registered -> ContactSelectionState.AttendanceOption.Registered(item.isSelected)
        }

        updateRelationTypeFilterActionCreator.dispatcher.dispatch(
            ChangeRelationTypeFilterAction(
                contactTypeOption
            )
        )
    }

    /**
     * Also reached from the listener's close callback, so both paths dispatch the same action.
     */
    override fun onClose() {
        closeActionCreator.dispatcher.dispatch(CloseBottomSheetAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose screen receives the shared store, the listener and the scroll-to-top flow.
        // It is the only collector of eventFlow.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    DorveFenScreen(
                        store = viewModel,
                        listener = listener,
                        scrollToTopEvent = eventFlow,
                    )
                }
            }
        }
    }

    override fun onMemoChanged(item: ViewPropertyBottomSheet.LocalViewProperty.MemoItem) {
        val memoOption = when (item) {
            is ViewPropertyBottomSheet.LocalViewProperty.MemoItem.NotSpecified -> ContactSelectionState.MemoOption.NotSpecified(item.isSelected)
            is ViewPropertyBottomSheet.LocalViewProperty.MemoItem.Entered -> ContactSelectionState.MemoOption.Entered(item.isSelected)
        }

        memoFilterActionCreator.dispatcher.dispatch(
            ChangeMemoFilterAction(memoOption)
        )
    }

    companion object {
        /** The list's pull to refresh, first half: refreshes the attended contacts. */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun RefreshCardsAction(fragment: DorveFenFragment, completion: kotlin.coroutines.Continuation<*>?): suspend CoroutineScope.() -> Unit = {
            fragment.refreshActionCreator.execute()
        }

        /** The list's pull to refresh, second half: reloads the list, forced. */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun RefreshToggleAction(fragment: DorveFenFragment, completion: kotlin.coroutines.Continuation<*>?): suspend CoroutineScope.() -> Unit = {
            fragment.reloadActionCreator.execute(true)
        }
    }
}
