/*
 * Shows one contact's details and its message threads, turning each tap into an action for a
 * flux-style creator and redrawing from the stores those actions feed. onCreate wires everything
 * in order: binding, toolbar menu, form listeners, the first fetch of the contact and of thread
 * page 1, endless scrolling, then one observer or collector per store. An attachment download
 * takes three steps: a tap opens a create-document picker and records the attachment in the
 * to-be-downloaded store; onActivityResult starts the download if the contact is loaded, or parks
 * the uri in pendingDownloadFile; the contact-state observer later starts the parked download.
 * finish() does not close the screen itself: it dispatches a pre-finish action, and the pre-finish
 * event collector calls super.finish when closing is allowed.
 */
package com.welrerio.feature.contactdetail

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.ContactMessageReaction
import com.welrerio.domain.entity.ContactMessageUser
import com.welrerio.domain.entity.ContactOwner
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.InternalAttendee
import com.welrerio.domain.entity.New
import com.welrerio.domain.entity.ThreadId
import com.welrerio.domain.entity.UserId
import com.welrerio.feature.companydetail.CompanyDetailModuleRouter
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.contactdetail.list.ContactContentEpoxyController
import com.welrerio.feature.contactdetail.message.input.list.MessageTelvaViaInputFormEpoxyController
import com.welrerio.feature.contactdetail.message.input.list.MessageColleagueInputFormEpoxyController
import com.welrerio.legacy.presentation.message.MessageEntry
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.utility.AnonymizedException
import com.welrerio.view.util.FastScrollLineaLayoutManager
import app.model2.CompanyName
import compat.getParcelableArrayListCompat
import contactdetail.ContactDetailListener
import app.contact.reply.ContactActionListener
import app.contact.view.ContactMenuType
import databinding.ContactDetailActivityContactDetailBinding
import util.DisplayUtil.vibrate2 as vibrate
import imagepreview.ImagePreviewModuleRouter
import input.MessageInputFormBizCardRemoveActionCreator
import input.MessageInputFormUpdateColleagueListActionCreator
import input.MessageInputTextChangeActionCreator
import input.PostMessageStateStore
import input.PreFinishAction
import input.PreFinishActionCreator
import input.PreFinishEventStore
import input.ReplyFormClickAction
import input.RestoreInputtingStateAction
import input.RestoreInputtingStateActionCreator
import input.SoftwareKeyboardDismissedAction
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import app.intent2.IntentFactoryImpl as LegacyModuleRouterImpl
import messagedraft.BizCardDraft
import messageedit.TapEditActionCreator
import messageinput.MessageInputType
import contactmessage.MessageThreadAction
import app.telvavia.list.TelvaViaActionListener
import app.contact.reply.ContactMessageCallbacks
import messagemenu.CancelContactMessageMenuActionCreator
import messagesheet.ContactMessageSheetCallback
import contactdetailstate.ViewState as ContactDetailState
import js.SelectedTelvaVia
import js.SelectedColleague
import newsaction.sheet.NewsActionBottomSheet
import newsmenu.NewsAction
import app.navigation2.PageNumber
import replyform.OnReplyFormClickActionCreator
import replyform.OnSoftwareKeyboardDismissedActionCreator
import router.LegacyModuleRouter
import store.ContactDeleteActionCreator
import store.ContactDetailStateStore
import store.ContactDetailViewPropertyStore
import store.DeleteContactStateAndEventStore
import app.calendar.DownloadAttachmentActionCreator
import app.calendar.SaveAttachmentFileActionCreator
import store.DownloadAttachmentEvent
import store.DownloadAttachmentStateAndEventStore
import store.DeleteContactEvent
import app.calendar.FetchContactActionCreator
import app.calendar.FetchEditedContactActionCreator
import app.calendar.SetToBeDownloadedAttachmentAction
import store.SetToBeDownloadedAttachmentActionCreator
import store.ToBeDownloadedAttachmentStateStore
import store.ToggleMessageReactionStateStore
import thread.CancelMessageMenuAction
import thread.CopyMessageAction
import thread.DeleteMessageAction
import thread.FetchMessageThreadListActionCreator
import thread.MessageThreadStateStore
import thread.PostMessageReactionErrorEventStore
import thread.ReplyMessageListFetchActionCreator
import thread.ShowMessageMenuActionCreator
import thread.TapCopyActionCreator
import thread.TapDeleteActionCreator
import thread.TapEditAction
import contactdetail.message.flux.ToggleMessageReactionActionCreator
import app.contactmessage.state.MessageMenuState
import app.contactmessage.state.ThreadListApiState
import tracking.BizCardTapEvent
import tracking.CompanyTapEvent
import tracking.ContactAttachmentTapEvent
import tracking.ContactDeleteDecisionEvent
import tracking.ContactDetailScreenEvent
import tracking.ContactHistoryUserTapEvent
import tracking.ContactOwnerTapEvent
import tracking.ExternalAttendeeTapEvent
import tracking.InternalAttendeeTapEvent
import tracking.MentionTapEvent
import tracking.MessageThreadUserTapEvent
import tracking.ThreadMoreLoadEvent
import app.analytics.event.Tracker
import app.ui.common.EndlessScrollListener
import app.ui.common.MessageDialogFragment
import app.toolbar.ToolbarUtils
import viewutil.addOnTextChanged

/**
 * Implements the callbacks of the lists, dialogs and sheets shown here, so each tap on them
 * reaches one of the methods below.
 */
class ContactDetailActivity :
    BaseActivity(),
    MessageDialogFragment.ResultListener,
    ContactDetailListener,
    ContactMessageCallbacks,
    ContactActionListener,
    TelvaViaActionListener,
    ContactMessageSheetCallback,
    NewsActionBottomSheet.NewsSheetListener {
    /**
     * Used by finish() to ask whether the screen may close, given what is typed in the message
     * form.
     */
    @Inject
    lateinit var preFinishActionCreator: PreFinishActionCreator

    /**
     * Fetches one page of a thread's replies when the list asks for it through
     * onReplyMessagePageRequest.
     */
    @Inject
    lateinit var replyMessageListFetchActionCreator: ReplyMessageListFetchActionCreator

    @Inject
    lateinit var fetchMessageThreadListActionCreator: FetchMessageThreadListActionCreator

    /**
     * A new delete-thread creator is built from this factory on each call of deleteMessageThread,
     * with threadApi passed in.
     */
    @Inject
    lateinit var deleteContactMessageThreadActionCreatorFactory: contactmessage.DeleteContactMessageThreadActionCreatorFactory

    /**
     * Its events decide the close: one with canFinish set calls super.finish in the collector set
     * up in onCreate.
     */
    @Inject
    lateinit var preFinishEventStore: PreFinishEventStore

    @Inject
    lateinit var onReplyFormClickActionCreator: OnReplyFormClickActionCreator

    @Inject
    lateinit var onSoftwareKeyboardDismissedActionCreator: OnSoftwareKeyboardDismissedActionCreator

    @Inject
    lateinit var tapOkOverMentionedCountErrorDialogActionCreator: contactdetail.message.flux.TapOkOverMentionedCountErrorDialogActionCreator

    @Inject
    lateinit var tapOkSwitchToAnotherMessageEditDialogActionCreator: contactdetail.message.flux.TapOkSwitchToAnotherMessageEditDialogActionCreator

    @Inject
    lateinit var tapCancelSwitchToAnotherMessageEditDialogActionCreator: contactdetail.message.flux.TapCancelSwitchToAnotherMessageEditDialogActionCreator

    @Inject
    lateinit var dismissWelrerioErrorDialogActionCreator: contactdetail.message.flux.DismissWelrerioErrorDialogActionCreator

    @Inject
    lateinit var onTappedOkInUnsupportedInlineMentionMessageErrorDialogActionCreator: contactdetail.message.flux.OnTappedOkInUnsupportedInlineMentionMessageErrorDialogActionCreator

    @Inject
    lateinit var onClickCancelDiscardInputFormDialogActionCreator: contactdetail.message.flux.OnClickCancelDiscardInputFormDialogActionCreator

    @Inject
    lateinit var onClickOkDiscardInputFormDialogActionCreator: contactdetail.message.flux.OnClickOkDiscardInputFormDialogActionCreator

    /**
     * Computed on first access by calling a ContactDetailSupplier built from this activity and 0,
     * then cast to String (a non-String result throws ClassCastException); every later contactId()
     * or getContactId() call returns that same value.
     */
    private val contactIdLazy by lazy { app.handlers.ContactDetailSupplier(this, 0)() as String }
    /**
     * Assigned first in onCreate; keyboardListener and all the store observers read it, so none of
     * them may run before that assignment.
     */
    lateinit var binding: ContactDetailActivityContactDetailBinding
    @Inject lateinit var deleteContactActionCreator: ContactDeleteActionCreator
    /**
     * Set to true only when the edit screen returns RESULT_OK; read through hasResult.
     */
    private var contactEdited = false
    /**
     * A destination uri picked while the contact was not loaded yet; the contact-state observer
     * consumes it and sets it back to null.
     */
    var pendingDownloadFile: PendingDownloadFile? = null
    /**
     * Private and only ever set to true, so ThreadMoreLoadEvent is tracked at most once per
     * activity instance.
     */
    private var isLoadMoreRequested = false

    @Inject lateinit var contactDetailStateStore: ContactDetailStateStore
    @Inject lateinit var messageThreadStateStore: MessageThreadStateStore

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var legacyModuleRouter: LegacyModuleRouter

    /**
     * The single dialog shown while a reaction toggle is loading; hideLoading and onDestroy
     * dismiss it and clear the reference.
     */
    private var progressDialog: ProgressDialog? = null
    /** The attachment download's progress dialog, shown and dismissed by ProgressEventCollector. */
    var downloadDialog: ProgressDialog? = null

    /**
     * Draws the contact content list in contentRecyclerView; the contact-state observer hands it
     * its current data again once the contact is loaded.
     */
    @Inject lateinit var contactContentEpoxyController: ContactContentEpoxyController

    @Inject lateinit var messageColleagueInputFormEpoxyController: MessageColleagueInputFormEpoxyController

    @Inject lateinit var messageTelvaViaInputFormEpoxyController: MessageTelvaViaInputFormEpoxyController

    @Inject lateinit var companyDetailModuleRouter: CompanyDetailModuleRouter

    @Inject lateinit var imagePreviewModuleRouter: ImagePreviewModuleRouter

    /**
     * Each emitted view property is bound to the layout through binding.setState.
     */
    @Inject lateinit var contactDetailViewPropertyStore: ContactDetailViewPropertyStore

    @Inject lateinit var toggleReactionStateStore: ToggleMessageReactionStateStore

    @Inject lateinit var toggleMessageReactionActionCreator: ToggleMessageReactionActionCreator

    /**
     * Once its state reports isPosted, the message thread area is enabled.
     */
    @Inject lateinit var postMessageStateStore: PostMessageStateStore

    /** Sends the message form's draft as a new thread or a reply. */
    @Inject lateinit var postMessageActionCreator: app.message2.SendMessageUseCase

    /**
     * Each error event becomes a short toast with the event's message resource.
     */
    @Inject lateinit var postMessageReactionErrorEventStore: PostMessageReactionErrorEventStore

    /**
     * Its state drives the loading flag and its Success event closes the screen with RESULT_OK.
     */
    @Inject lateinit var deleteContactStateAndEventStore: DeleteContactStateAndEventStore

    @Inject lateinit var fetchContactActionCreator: FetchContactActionCreator

    @Inject lateinit var fetchEditedContactActionCreator: FetchEditedContactActionCreator

    @Inject lateinit var downloadAttachmentActionCreator: DownloadAttachmentActionCreator

    @Inject lateinit var saveAttachmentFileActionCreator: SaveAttachmentFileActionCreator

    @Inject lateinit var setToBeDownloadedAttachmentActionCreator: SetToBeDownloadedAttachmentActionCreator

    @Inject
    lateinit var downloadAttachmentStateAndEventStore: DownloadAttachmentStateAndEventStore

    /**
     * get() is called once, near the end of onCreate, to fill toBeDownloadedAttachmentStateStore.
     */
    @Inject
    lateinit var toBeDownloadedAttachmentStateStoreProvider: Provider<ToBeDownloadedAttachmentStateStore>

    /**
     * LiveData observers first fire once the activity is started, after onCreate returns, so this
     * assignment is in place before the contact-state observer or onActivityResult reads it.
     */
    lateinit var toBeDownloadedAttachmentStateStore: ToBeDownloadedAttachmentStateStore

    @Inject
    lateinit var messageInputFormUpdateColleagueListActionCreator: MessageInputFormUpdateColleagueListActionCreator

    /**
     * Removes a card from the message form; its dispatcher is also the one the update creator
     * below dispatches on.
     */
    @Inject
    lateinit var messageInputFormTelvaViaRemoveActionCreator: MessageInputFormBizCardRemoveActionCreator

    @Inject
    lateinit var messageInputTextChangeActionCreator: MessageInputTextChangeActionCreator

    @Inject
    lateinit var showMessageMenuActionCreator: ShowMessageMenuActionCreator

    @Inject
    lateinit var tapCopyActionCreator: TapCopyActionCreator

    @Inject
    lateinit var tapDeleteActionCreator: TapDeleteActionCreator

    @Inject
    lateinit var restoreInputtingStateActionCreator: RestoreInputtingStateActionCreator

    @Inject
    lateinit var cancelContactMessageMenuActionCreator: CancelContactMessageMenuActionCreator

    @Inject
    lateinit var tapEditActionCreator: TapEditActionCreator

    /** The edit banner's cancel button, on the same screen dispatcher as the menu's "Edit". */
    val tapEditCancelActionCreator by lazy { edit.TapEditCancelActionCreator(tapEditActionCreator.dispatcher) }

    /** Saves the message being edited (the form's Save). */
    @Inject lateinit var saveEditedContactMessageActionCreator: contactdetail.message.flux.SaveEditedContactMessageActionCreator

    /** Deletes the reply that the delete dialog names. */
    @Inject lateinit var deleteContactMessageActionCreator: contactdetail.message.flux.DeleteContactMessageActionCreator

    /** The message API that a thread's delete goes through. */
    lateinit var threadApi: app.chat.action.MessageThreadRepository

    /** Draws the thread list: its rows, the message menu, the message form and the dialog. */
    private val contactDetailCollector by lazy { ContactDetailCollector(this) }

    // Notifies when the software keyboard has been dismissed
    private val keyboardListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            // The last state seen; onResume resets it to false, so a dismissal after resuming is
            // reported only when the keyboard was first seen as shown.
            var isKeyboardShown = false

            override fun onGlobalLayout() {
                // The visible window frame excludes the area the keyboard covers, so comparing its
                // height with the root view's height shows how much is hidden.
                val rect = Rect()
                binding.root.getWindowVisibleDisplayFrame(rect)
                val visibleHeight = rect.height()
                val location = IntArray(2)
                binding.root.getLocationOnScreen(location)
                // Y position of the root on screen, so space above the view (such as a status bar)
                // is not counted as keyboard.
                val top = location[1]
                val rootHeight = binding.root.rootView.height
                // The keyboard is regarded as shown when it covers more than 15% of the root view
                val shown = rootHeight - visibleHeight - top > rootHeight * 0.15
                // Layout passes run often; only a change of state goes on, so repeated passes with
                // the keyboard still hidden dispatch nothing more.
                if (shown == isKeyboardShown) {
                    return
                }
                isKeyboardShown = shown
                // Only the shown-to-hidden change is dispatched; a keyboard opening just updates
                // the flag. Example: root 2000, visible 1200, top 0 gives 800 > 300, so shown;
                // when visible becomes 1950 with top 50, 0 > 300 is false, so
                // SoftwareKeyboardDismissedAction goes out.
                if (!shown) {
                    onSoftwareKeyboardDismissedActionCreator.dispatcher.dispatch(SoftwareKeyboardDismissedAction)
                }
            }
        }

    /**
     * The share screen's result is ignored; the launcher is created as a field because
     * registerForActivityResult must be called before the activity is started.
     */
    private val contactShareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** Puts the cards picked on the card picker into the message form. */
    val messageInputFormUpdateGaldaRiaActionCreator by lazy {
        // Created on first use and bound to the remove creator's dispatcher, so card additions and
        // removals reach the same dispatcher.
        input.MessageInputFormUpdateGaldaRiaActionCreator(messageInputFormTelvaViaRemoveActionCreator.dispatcher)
    }

    /**
     * Opens the card picker for the message being written; the picked cards come back to the
     * message form. A cancelled pick changes nothing.
     */
    val telvaViaSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                // A missing list under the key leaves the form as it is.
                app.dispatch3.IntentExtras.getListExtra<SelectedTelvaVia>(data, "KEY_SELECTED_BIZ_CARD_LIST")
                    ?.let { messageInputFormUpdateGaldaRiaActionCreator.updateGaldaRia(it) }
            }
        }

    /**
     * Order matters: binding is set before any view work, and the to-be-downloaded store is taken
     * before observers can read it once the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.contact_detail_activity_contact_detail,
        )
        // Tracked on each onCreate, so a recreated activity tracks the screen again.
        tracker.track(ContactDetailScreenEvent())

        // Toolbar initializing
        ToolbarUtils.addNavigation(
            toolbar = binding.toolbar,
            iconRes = R.drawable.ic_arrow_back,
            onClick = { onBackPressed() },
        )
        binding.toolbar.inflateMenu(R.menu.contact_detail_menu_contact_detail)

        // 編集・シェア・削除MenuはContact情報が未入手の間は無効化する
        ToolbarUtils.setMenuItemsEnabled(
            toolbar = binding.toolbar,
            enabled = false,
            menuItemId = R.id.contact_edit,
        )
        ToolbarUtils.setMenuItemsEnabled(
            toolbar = binding.toolbar,
            enabled = false,
            menuItemId = R.id.contact_delete,
        )
        ToolbarUtils.setMenuItemsEnabled(
            toolbar = binding.toolbar,
            enabled = false,
            menuItemId = R.id.contact_share,
        )
        // Each handled item returns true to consume the click; unknown ids return false.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            return@setOnMenuItemClickListener when (menuItem.itemId) {
                R.id.contact_edit -> {
                    // The edit screen's answer comes back to onActivityResult under
                    // REQUEST_CODE_EDIT_CONTACT.
                    startActivityForResult(
                        legacyModuleRouter.createContactEditIntent(contactId()),
                        REQUEST_CODE_EDIT_CONTACT,
                    )
                    true
                }

                R.id.contact_delete -> {
                    // The user's answer comes back to onResult with TAG_DIALOG_DELETE_CONFIRM as
                    // the request id.
                    MessageDialogFragment
                        .newInstance(getString(R.string.contact_detail_message_confirm_delete_contact))
                        .show(supportFragmentManager, TAG_DIALOG_DELETE_CONFIRM)
                    true
                }

                R.id.contact_share -> {
                    contactShareLauncher.launch(legacyModuleRouter.createContactShareIntent(contactId()))
                    true
                }

                else -> false
            }
        }

        // A null thread id here, unlike onThreadOpen, which passes the tapped thread's id.
        binding.commentArea.setOnClickListener {
            onReplyFormClickActionCreator.dispatcher.dispatch(ReplyFormClickAction(null))
        }

        // The notice's button takes the same path as the list's send-message tap.
        binding.noticeMessage.setOnButtonClick {
            onSendMessageClick()
        }

        binding.includedCommentForm.mentionColleagueChips.setController(messageColleagueInputFormEpoxyController)
        binding.includedCommentForm.telvaviaRecyclerView.setController(messageTelvaViaInputFormEpoxyController)

        // Each text change is dispatched as a String so the store keeps the form text.
        binding.includedCommentForm.inputMessage.addOnTextChanged(
            onTextChange = {
                messageInputTextChangeActionCreator.dispatch(it.toString())
            },
        )

        // Data initializing
        fetchContactActionCreator.execute(contactId())
        // Page 1 of the threads is fetched in lifecycleScope, which is cancelled with the
        // activity.
        lifecycleScope.launch {
            fetchMessageThreadListActionCreator.execute(
                ContactId(contactId()),
                PageNumber(1),
            )
        }

        // The scroll listener casts this manager to LinearLayoutManager, so it must stay a
        // LinearLayoutManager subclass.
        binding.contentRecyclerView.layoutManager = FastScrollLineaLayoutManager(this)
        binding.contentRecyclerView.setController(contactContentEpoxyController)
        // スレッドの無限スクロールはここで定義する
        binding.contentRecyclerView.addOnScrollListener(
            object : EndlessScrollListener() {
                // Used only for tracking: the first scroll past the top row of a loaded, non-empty
                // thread list tracks one ThreadMoreLoadEvent.
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    val apiState = messageThreadStateStore.listState.value.apiState
                    if (apiState is ThreadListApiState.Success2 && apiState.items.isNotEmpty()) {
                        val layoutManager = binding.contentRecyclerView.layoutManager as LinearLayoutManager
                        if (layoutManager.findFirstVisibleItemPosition() >= 1 && !isLoadMoreRequested) {
                            tracker.track(ThreadMoreLoadEvent())
                            isLoadMoreRequested = true
                        }
                    }
                }

                // Asks for the next page only after a successful load, when no page load is
                // running and the last page said more exist; this keeps a fast scroll from
                // requesting the same page twice.
                override fun onLoadMore() {
                    val value = messageThreadStateStore.listState.value
                    val apiState = value.apiState
                    if (apiState is ThreadListApiState.Success2) {
                        if (
                            apiState.pagingState !is ThreadListApiState.Success2.PagingState.PagingLoading &&
                            apiState.hasNextPage
                        ) {
                            lifecycleScope.launch {
                                fetchMessageThreadListActionCreator.execute(
                                    ContactId(contactId()),
                                    apiState.pageNumber.nextPage(),
                                )
                            }
                        }
                    }
                }
            },
        )

        // Each view property emitted is bound to the layout, driving the views that depend on it.
        contactDetailViewPropertyStore.state.observe(this) { viewProperty ->
            binding.setState(viewProperty)
        }

        // Only the loaded contact state enables the menu items and starts a parked download; other
        // states leave things as they are.
        contactDetailStateStore.state.observe(this) { state ->
            if (state is ContactDetailState.ContactDetailViewState) {
                // The controller is given its own current data again so it rebuilds its rows now
                // that the contact is loaded.
                contactContentEpoxyController.setData(contactContentEpoxyController.currentData)
                ToolbarUtils.setMenuItemsEnabled(
                    toolbar = binding.toolbar,
                    enabled = true,
                    menuItemId = R.id.contact_edit,
                )
                ToolbarUtils.setMenuItemsEnabled(
                    toolbar = binding.toolbar,
                    enabled = true,
                    menuItemId = R.id.contact_delete,
                )
                ToolbarUtils.setMenuItemsEnabled(
                    toolbar = binding.toolbar,
                    enabled = true,
                    menuItemId = R.id.contact_share,
                )

                // Starts a download that was requested before the contact was loaded
                val pending = pendingDownloadFile ?: return@observe
                // Both the parked uri and the recorded attachment are needed; if either is missing
                // the observer returns and the parked uri stays.
                val attachment =
                    toBeDownloadedAttachmentStateStore.stateFlow.value.attachment ?: return@observe
                // Cleared before the download starts, so a later emission of the loaded state does
                // not start the same download again.
                pendingDownloadFile = null
                val creator = downloadAttachmentActionCreator
                val id = ContactId(contactId())
                val attachmentId = attachment.attachmentId
                // The parked flag picks the type: true for a PDF picked under
                // REQUEST_CODE_CREATE_PDF_DOCUMENT, false for any other file.
                val type =
                    if (pending.isPdf) {
                        Contact.Attachment.Type.Pdf
                    } else {
                        Contact.Attachment.Type.Other
                    }
                creator.execute(id, attachmentId, type, pending.uri)
            }
        }

        // One dialog serves a whole loading spell: repeated loading states reuse it, and any
        // non-loading state dismisses it.
        toggleReactionStateStore.state.observe(this) { state ->
            if (state.isLoading) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialog.show(this, null, null)
                }
            } else {
                progressDialog?.dismiss()
                progressDialog = null
            }
        }

        // Collected for the whole lifecycleScope, not just while started, so toasts can fire after
        // the screen leaves the foreground.
        lifecycleScope.launch {
            postMessageReactionErrorEventStore.event.collect { event ->
                Toast.makeText(this@ContactDetailActivity, event.messageResId, Toast.LENGTH_SHORT).show()
            }
        }

        // Nothing here disables the area again; a posted message only turns it on.
        postMessageStateStore.state.observe(this) { state ->
            if (state.isPosted) {
                enableMessageThreadArea()
            }
        }

        // super.finish is called rather than finish, because this class's finish() only dispatches
        // another PreFinishAction and would start the cycle over.
        lifecycleScope.launch {
            preFinishEventStore.event.collect { event ->
                if (event.canFinish) {
                    super.finish()
                }
            }
        }

        // The delete and download collectors both write binding.isLoading, so the last emission
        // from either decides the flag.
        val deleteContactState = deleteContactStateAndEventStore.state
        lifecycleScope.launch {
            // repeatOnLifecycle collects only while the activity is at least started and restarts
            // the collection on each return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deleteContactState.collect { state ->
                    binding.isLoading = state.isDeleting
                }
            }
        }
        val deleteContactEvent = deleteContactStateAndEventStore.event
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deleteContactEvent.collect { event ->
                    if (event is DeleteContactEvent.Success) {
                        // A successful delete closes at once with RESULT_OK, skipping the
                        // pre-finish check on the message form.
                        finishWithResult()
                    }
                }
            }
        }

        val downloadAttachmentState = downloadAttachmentStateAndEventStore.state
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                downloadAttachmentState.collect { state ->
                    binding.isLoading = state.isDownloading
                }
            }
        }
        val downloadAttachmentEvent = downloadAttachmentStateAndEventStore.event
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                downloadAttachmentEvent.collect { event ->
                    if (event is DownloadAttachmentEvent.Failure) {
                        // A failed download deletes the document at the event's uri, so the file
                        // made by the create-document step is not left behind.
                        deleteDocument(this@ContactDetailActivity, event.uri)
                    }
                }
            }
        }

        val threadListUiState = messageThreadStateStore.uiState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each thread-list UI state goes to the collector, which draws rows, menu, form
                // and dialog.
                threadListUiState.collect { uiState ->
                    contactDetailCollector.emit(uiState)
                }
            }
        }

        val messageThreadActions = messageThreadStateStore.actions
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One ContactDetailEventCollector is made for each start of the collection.
                messageThreadActions.collect(ContactDetailEventCollector(this@ContactDetailActivity))
            }
        }

        val messageThreadEvent = messageThreadStateStore.event
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageThreadEvent.collect { event ->
                    Toast.makeText(this@ContactDetailActivity, event.messageResId, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Must run within onCreate, before the activity starts, since the contact-state observer
        // and onActivityResult read this store.
        toBeDownloadedAttachmentStateStore = toBeDownloadedAttachmentStateStoreProvider.get()

        // restore
        if (savedInstanceState != null) {
            // A saved bundle without an active form state ends onCreate here, and nothing is
            // restored.
            val inputtingState =
                savedInstanceState.getParcelable<MessageThreadAction.Active>(KEY_INPUTTING_STATE) ?: return
            // Puts the form back as it was when onSaveInstanceState stored it.
            restoreInputtingStateActionCreator.dispatcher.dispatch(RestoreInputtingStateAction(inputtingState))
        }
    }

    /**
     * Added here and removed in onPause, so the listener is registered at most once and only while
     * the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        keyboardListener.isKeyboardShown = false
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    /**
     * The reaction dialog is dismissed before super.onDestroy, so it does not outlive the activity
     * window.
     */
    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    /**
     * The not-found error dialog closes the screen whichever button was pressed; the delete
     * confirm acts only on OK.
     */
    override fun onResult(
        requestId: String?,
        isOk: Boolean,
        data: Bundle?,
    ) {
        if (requestId == TAG_DIALOG_NOT_FOUND_ERROR) {
            finishWithResult()
        } else if (requestId == TAG_DIALOG_DELETE_CONFIRM && isOk) {
            tracker.track(ContactDeleteDecisionEvent())
            deleteContactActionCreator.dispatch(ContactId(contactId()))
        }
    }

    /**
     * Any result other than RESULT_OK returns early, so a cancelled edit sets no result and a
     * cancelled picker changes nothing.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_EDIT_CONTACT -> {
                // The caller is told the contact changed, and the contact is fetched again to show
                // the edit.
                setResult(RESULT_OK)
                contactEdited = true
                fetchEditedContactActionCreator.execute(contactId())
            }

            REQUEST_CODE_CREATE_PDF_DOCUMENT -> {
                // A null data or uri, or no recorded attachment, ends here and starts nothing.
                val uri = data?.data ?: return
                val toBeDownloadedAttachment =
                    toBeDownloadedAttachmentStateStore.stateFlow.value
                        .attachment
                        ?: return
                // With the contact loaded the download starts now; otherwise the uri is parked as
                // a PDF and the contact-state observer starts it later.
                if (contactDetailStateStore.state.value is ContactDetailState.ContactDetailViewState) {
                    pendingDownloadFile = null
                    val creator = downloadAttachmentActionCreator
                    val id = ContactId(contactId())
                    val attachmentId = toBeDownloadedAttachment.attachmentId
                    val type = Contact.Attachment.Type.Pdf
                    creator.execute(id, attachmentId, type, uri)
                    return
                }
                pendingDownloadFile = PendingDownloadFile(uri, true)
            }

            REQUEST_CODE_CREATE_OTHER_DOCUMENT -> {
                val uri = data?.data ?: return
                val toBeDownloadedAttachment =
                    toBeDownloadedAttachmentStateStore.stateFlow.value
                        .attachment
                        ?: return
                if (contactDetailStateStore.state.value is ContactDetailState.ContactDetailViewState) {
                    pendingDownloadFile = null
                    val creator = downloadAttachmentActionCreator
                    val id = ContactId(contactId())
                    val attachmentId = toBeDownloadedAttachment.attachmentId
                    val type = Contact.Attachment.Type.Other
                    creator.execute(id, attachmentId, type, uri)
                    return
                }
                // Parked with isPdf false, so the deferred start uses the Other type.
                pendingDownloadFile = PendingDownloadFile(uri, false)
            }

            REQUEST_CODE_SELECT_COLLEAGUE -> {
                val colleagues =
                    data?.getParcelableArrayListCompat<SelectedColleague>("KEY_SELECTED_COLLEAGUE_LIST")
                        ?: return
                // Each picked colleague becomes a ContactMessageUser with its id and name and null
                // as the third value, and the whole list replaces the form's mention list.
                val users = colleagues.map { ContactMessageUser(it.userId, it.name, null) }
                messageInputFormUpdateColleagueListActionCreator.dispatch(users)
            }
        }
    }

    /**
     * Only dispatches: Content when an active form has content, Empty when it has none or the form
     * is inactive; the pre-finish event collector, finishScreen or finishWithResult do the actual
     * close.
     */
    override fun finish() {
        val creator = preFinishActionCreator
        val messageInputState = messageThreadStateStore.listState.value.messageInputState
        val dispatcher = creator.dispatcher
        when (messageInputState) {
            is MessageThreadAction.Active ->
                if (messageInputState.hasContent()) {
                    dispatcher.dispatch(PreFinishAction(MessageInputType.Content))
                } else {
                    dispatcher.dispatch(PreFinishAction(MessageInputType.Empty))
                }

            is MessageThreadAction.Inactive ->
                dispatcher.dispatch(PreFinishAction(MessageInputType.Empty))
        }
    }

    /**
     * Only an active form is saved; an inactive form leaves no key, so onCreate restores nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val messageInputState = messageThreadStateStore.listState.value.messageInputState
        if (messageInputState is MessageThreadAction.Active) {
            outState.putParcelable(KEY_INPUTTING_STATE, messageInputState)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Images and videos open in the preview screen; PDF and other files go through a
     * create-document picker whose uri comes back to onActivityResult.
     */
    override fun onAttachmentClick(attachment: Contact.Attachment) {
        tracker.track(ContactAttachmentTapEvent(attachment.fileExtension))
        when (attachment.type) {
            is Contact.Attachment.Type.Image,
            is Contact.Attachment.Type.Video,
            -> {
                val id = ContactId(contactId())
                val intent = Intent(this, ContactAttachmentImagePreviewActivity::class.java)
                intent.putExtra("KEY_CONTACT_ID", id)
                intent.putExtra("KEY_ATTACHMENT", attachment)
                startActivity(intent)
            }

            Contact.Attachment.Type.Pdf -> {
                try {
                    val intent =
                        Intent(Intent.ACTION_CREATE_DOCUMENT).let {
                            // The PDF MIME type lets the picker offer a location and name for a
                            // PDF file, named after the attachment.
                            it.type = "application/pdf"
                            it.putExtra(Intent.EXTRA_TITLE, attachment.fileName)
                            it
                        }

                    // If no app can handle the picker, this throws before the dispatch below, so
                    // no attachment is recorded and only the toast shows.
                    startActivityForResult(intent, REQUEST_CODE_CREATE_PDF_DOCUMENT)

                    // Recorded so onActivityResult and the contact-state observer know which
                    // attachment the returned uri is for.
                    setToBeDownloadedAttachmentActionCreator.dispatcher.dispatch(
                        SetToBeDownloadedAttachmentAction(attachment),
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        R.string.contact_detail_message_no_file_management_app_to_open_these_files,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }

            Contact.Attachment.Type.Other -> {
                try {
                    val intent =
                        Intent(Intent.ACTION_CREATE_DOCUMENT).let {
                            // Any MIME type, since these attachments are neither image, video nor
                            // PDF.
                            it.type = "*/*"
                            it.putExtra(Intent.EXTRA_TITLE, attachment.fileName)
                            it
                        }

                    // Its answer arrives under REQUEST_CODE_CREATE_OTHER_DOCUMENT and is
                    // downloaded with the Other type.
                    startActivityForResult(intent, REQUEST_CODE_CREATE_OTHER_DOCUMENT)

                    setToBeDownloadedAttachmentActionCreator.dispatcher.dispatch(
                        SetToBeDownloadedAttachmentAction(attachment),
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        R.string.contact_detail_message_no_file_management_app_to_open_these_files,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }
    }

    /**
     * Opens the owner's user detail with id, name and main department name; the other four values
     * are null.
     */
    override fun onOwnerClick(contactOwner: ContactOwner) {
        tracker.track(ContactOwnerTapEvent())
        startActivity(
            legacyModuleRouter.createUserDetailIntentFromParams(
                contactOwner.id,
                contactOwner.name,
                contactOwner.mainDepartment.name,
                null,
                null,
                null,
                null,
            ),
        )
    }

    /**
     * Opens the message author's user detail with only id and name filled.
     */
    override fun onUserNameClick(
        userId: UserId,
        userName: String,
    ) {
        tracker.track(MessageThreadUserTapEvent())
        startActivity(
            legacyModuleRouter.createUserDetailIntentFromParams(
                userId.toString(),
                userName,
                null,
                null,
                null,
                null,
                null,
            ),
        )
    }

    /**
     * Reloads the thread list from page 1, not from the page that failed.
     */
    override fun onRetryButtonOfMessageContentErrorItemClick() {
        lifecycleScope.launch {
            fetchMessageThreadListActionCreator.execute(
                ContactId(contactId()),
                PageNumber(1),
            )
        }
    }

    /**
     * Opens the reply form for the tapped thread.
     */
    override fun onThreadOpen(threadId: ThreadId) {
        onReplyFormClickActionCreator.dispatcher.dispatch(ReplyFormClickAction(threadId))
    }

    override fun onTelvaViaClick(cardId: TelvaViaId) {
        tracker.track(BizCardTapEvent())
        startActivity(
            legacyModuleRouter.createPersonDetailIntent(cardId.toString(), null, null),
        )
    }

    override fun onCompanyClick(
        companyId: CompanyId,
        companyName: CompanyName,
    ) {
        tracker.track(CompanyTapEvent())
        startActivity(
            companyDetailModuleRouter.companyDetailIntent(companyId, companyName),
        )
    }

    override fun onTelvaViaRemoveClick(telvaVia: SelectedTelvaVia) {
        messageInputFormTelvaViaRemoveActionCreator.dispatch(telvaVia)
    }

    override fun onMentionClick(
        threadId: ThreadId,
        messageId: String,
    ) {
        tracker.track(MentionTapEvent())
        startActivity(
            legacyModuleRouter.createMessageReactionUserIntent(threadId.toString(), messageId),
        )
    }

    /**
     * Fetches the given page of replies for one thread of this contact.
     */
    override fun onReplyMessagePageRequest(
        threadId: ThreadId,
        pageNumber: PageNumber,
    ) {
        replyMessageListFetchActionCreator.execute(ContactId(contactId()), threadId, pageNumber)
    }

    /**
     * Opens the person detail with the attendee's card id and person id.
     */
    override fun onObvaTecClick(obvaTec: ObvaTec) {
        tracker.track(ExternalAttendeeTapEvent())
        startActivity(
            legacyModuleRouter.createPersonDetailIntent(
                obvaTec.telvaViaId,
                obvaTec.personId,
                null,
            ),
        )
    }

    /**
     * Does nothing until the contact is loaded; the injected router must be a
     * LegacyModuleRouterImpl, whose context is used for the intent, or the cast throws.
     */
    override fun onSendMessageClick() {
        val state = contactDetailStateStore.state.value
        if (state is ContactDetailState.ContactDetailViewState) {
            val contact = state.contactCategoryInfo.contact
            val router = legacyModuleRouter as LegacyModuleRouterImpl
            val intent = Intent(router.context, MessageToSelectionActivity::class.java)
            val draft = BizCardDraft(New())
            intent.putExtra("key.colleague.selection.mode", MessageEntry.ForMessage(draft))
            intent.putExtra("key.colleague.selection.mode", MessageEntry.ForContactShare(contact))
            startActivity(intent)
        }
    }

    /**
     * Opens the user detail of a user named in the contact's history, with only id and name
     * filled.
     */
    override fun onUserClick(
        userId: UserId,
        userName: String,
    ) {
        tracker.track(ContactHistoryUserTapEvent())
        startActivity(
            legacyModuleRouter.createUserDetailIntentFromParams(
                userId.toString(),
                userName,
                null,
                null,
                null,
                null,
                null,
            ),
        )
    }

    /**
     * Reloads from page 1, as the content error retry does.
     */
    override fun onRetryButtonOfMessageThreadPageErrorItemClick() {
        lifecycleScope.launch {
            fetchMessageThreadListActionCreator.execute(
                ContactId(contactId()),
                PageNumber(1),
            )
        }
    }

    /**
     * Opens the attendee's user detail with id, name and department name.
     */
    override fun onInternalAttendeeClick(internalAttendee: InternalAttendee) {
        tracker.track(InternalAttendeeTapEvent())
        startActivity(
            legacyModuleRouter.createUserDetailIntentFromParams(
                internalAttendee.userId,
                internalAttendee.name,
                internalAttendee.departmentName,
                null,
                null,
                null,
                null,
            ),
        )
    }

    override fun onTelvaViaIdClick(cardId: TelvaViaId) {
        startActivity(imagePreviewModuleRouter.createPreviewIntent(cardId))
    }

    override fun onMessageLongClick(
        threadId: ThreadId,
        messageId: String,
        authorId: String,
    ) {
        // execute is called inside a coroutine, so the menu appears after this callback returns.
        lifecycleScope.launch {
            showMessageMenuActionCreator.execute(threadId, messageId, authorId)
        }
    }

    /**
     * Reads the menu's target from the thread-list store at tap time; Copy and Delete act only
     * when the list is loaded and the menu is shown.
     */
    override fun onActionClick(type: NewsAction) {
        when (type) {
            NewsAction.Copy -> {
                val creator = tapCopyActionCreator
                val value = creator.messageThreadStateStore.listState.value
                val apiState = value.apiState
                if (apiState is ThreadListApiState.Success2) {
                    val menuState = value.actionMenuState
                    if (menuState is MessageMenuState.MessageMenuShown) {
                        // A message no longer in the list leaves the copy undone.
                        val message = apiState.findMessage(menuState.threadId, menuState.messageId)
                        if (message != null) {
                            creator.dispatcher.dispatch(
                                CopyMessageAction(message.text, message.author.userId),
                            )
                        }
                    }
                }
            }

            // Edit is dispatched with no checks; the store works out which message it applies to.
            NewsAction.Edit -> tapEditActionCreator.dispatcher.dispatch(TapEditAction)

            NewsAction.Delete -> {
                val creator = tapDeleteActionCreator
                val value = creator.messageThreadStateStore.listState.value
                val menuState = value.actionMenuState
                if (menuState is MessageMenuState.MessageMenuShown) {
                    val apiState = value.apiState
                    if (apiState is ThreadListApiState.Success2) {
                        val messageId = menuState.messageId
                        // The first match wins; only each thread's representative message and
                        // latest replies are searched, so a reply outside them dispatches nothing.
                        for (item in apiState.items) {
                            // The selected message is either the thread's representative message or one of its replies
                            if (item.thread.representativeMessage.messageId == messageId) {
                                creator.dispatcher.dispatch(
                                    DeleteMessageAction.RepresentativeMessage(menuState.threadId, messageId),
                                )
                                return
                            }
                            if (item.thread.latestReplyMessages.any { it.messageId == messageId }) {
                                creator.dispatcher.dispatch(
                                    DeleteMessageAction.ReplyMessage(menuState.threadId, messageId),
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Vibrates first as tap feedback, then sends the toggle with the current own reaction and
     * counts.
     */
    override fun onReactionsChange(
        threadId: ThreadId,
        messageId: String,
        ownReactionType: MessageReactionType,
        reactionCounts: List<ContactMessageReaction>,
    ) {
        vibrate()
        toggleMessageReactionActionCreator.execute(
            threadId,
            messageId,
            ownReactionType,
            reactionCounts,
        )
    }

    /**
     * Closing the sheet clears the message menu state in the store.
     */
    override fun onSheetClose() {
        cancelContactMessageMenuActionCreator.dispatcher.dispatch(CancelMessageMenuAction)
    }

    /** The message menu sheet reports its items as ContactMenuType: the same copy/edit/delete actions. */
    override fun onNewsSelected(item: ContactMenuType) =
        onActionClick(
            when (item) {
                ContactMenuType.COPY -> NewsAction.Copy
                ContactMenuType.EDIT -> NewsAction.Edit
                ContactMenuType.DELETE -> NewsAction.Delete
            },
        )

    /**
     * Dismissing the sheet is handled like closing it.
     */
    override fun onSheetDismissed() = onSheetClose()

    /** The message list's reload: the thread list again from page 1, as the retry buttons do. */
    override fun onReload() = onRetryButtonOfMessageContentErrorItemClick()

    /** The message list's dismiss: the message menu sheet is closed. */
    override fun onDismiss() = onSheetClose()

    /**
     * super.finish skips the pre-finish check, so the form's text is not asked about.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        super.finish()
    }

    /** Closes once the pre-finish check finds no input to keep. */
    fun finishScreen() {
        super.finish()
    }

    /** The form's Send: the message or reply being written goes out. */
    fun sendButtonClicked() {
        app.handlers.LazyDispatcher(0, this).invoke()
    }

    /** The form's Save: the edited message is saved. */
    fun editButtonClicked() {
        // Passes the form state as it is when Save is tapped.
        lifecycleScope.launch {
            saveEditedContactMessageActionCreator.execute(messageThreadStateStore.listState.value.messageInputState)
        }
    }

    /** The edit's Cancel: the edit closes, after asking when the message was changed. */
    fun hideMessageInputForm() {
        tapEditCancelActionCreator.dispatcher.dispatch(edit.EditCancelAction)
    }

    /** Opens the colleague picker with the form's mentioned colleagues; the picked ones come back in onActivityResult. */
    fun showColleagueSuggestionForm() {
        // Nothing opens while the form is inactive.
        val state = messageThreadStateStore.listState.value.messageInputState as? MessageThreadAction.Active ?: return
        val intent = Intent(this, MellaFenActivity::class.java)
        // The form's current mentioned colleagues go in, each with a null third value, so the
        // picker starts with them selected.
        app.dispatch3.IntentExtras.putList(
            intent,
            "KEY_SELECTED_COLLEAGUE_LIST",
            state.mentionableColleagueList.map { js.Colleague(it.userId, it.name, null) },
        )
        startActivityForResult(intent, REQUEST_CODE_SELECT_COLLEAGUE)
    }

    /** Opens the card picker with the form's mentioned cards. */
    fun showTelvaViaSuggestionForm() {
        app.listeners.ViewNavigationClickListener(1, this).onClick(binding.root)
    }

    /** What a button of the thread list's dialog reports to the thread-list store. */
    fun dispatchMessageDialogAction(action: event.Action) {
        // Sent on the same dispatcher that the menu's Edit uses.
        tapEditActionCreator.dispatcher.dispatch(action)
    }

    /** The delete dialog's Delete on a reply. */
    fun deleteMessage() {
        lifecycleScope.launch { deleteContactMessageActionCreator.execute() }
    }

    /** The delete dialog's Delete on a thread's first message: the thread goes. */
    fun deleteMessageThread() {
        // A fresh creator is built for each delete, using threadApi and the contact id.
        lifecycleScope.launch { deleteContactMessageThreadActionCreatorFactory.create(threadApi).execute(contactId()) }
    }

    /**
     * Same value as getContactId; both read contactIdLazy.
     */
    fun contactId(): String = contactIdLazy

    /** The id of the shown contact, for the screen's dispatch helpers. */
    fun getContactId(): String = contactIdLazy

    /** Dismisses the reaction's progress dialog, if one is shown. */
    fun hideLoading() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** Whether a result for the caller is already set: the contact was edited here. */
    val hasResult: Boolean get() = contactEdited

    /**
     * Called once a message is posted.
     */
    private fun enableMessageThreadArea() {
        binding.messageThreadArea.isEnabled = true
    }

    /**
     * The destination a picker returned before the contact loaded, and whether the download should
     * use the PDF type.
     */
    data class PendingDownloadFile(
        val uri: Uri,
        val isPdf: Boolean,
    )

    /**
     * Request codes tell picker and edit results apart in onActivityResult; the tags match the
     * requestId given to onResult.
     */
    companion object {
        const val requestCode = 0
        private const val REQUEST_CODE_EDIT_CONTACT = 1
        private const val REQUEST_CODE_CREATE_PDF_DOCUMENT = 3
        private const val REQUEST_CODE_CREATE_OTHER_DOCUMENT = 4
        private const val REQUEST_CODE_SELECT_COLLEAGUE = 5

        private const val TAG_DIALOG_NOT_FOUND_ERROR = "tag.dialog.not.found.error"
        private const val TAG_DIALOG_DELETE_CONFIRM = "tag.dialog.delete.confirm"

        private const val KEY_INPUTTING_STATE = "KEY_INPUTTING_STATE"

        /**
         * Deletes the document at the uri; any failure is wrapped in an AnonymizedException and
         * recorded to Crashlytics instead of being thrown.
         */
        fun deleteDocument(
            activity: ContactDetailActivity,
            uri: Uri,
        ) {
            try {
                DocumentsContract.deleteDocument(activity.contentResolver, uri)
            } catch (e: Exception) {
                val exception =
                    AnonymizedException.create(
                        "Exception threw when tried to delete file",
                        e,
                    )
                // A failure while reporting is caught too, so this method never throws to its
                // caller.
                try {
                    Firebase.crashlytics.recordException(exception)
                    exception.toString()
                } catch (t: Throwable) {
                }
            }
        }
    }
}
