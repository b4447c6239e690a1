/*
 * Turns each dispatched action into a new ContactMessageThreadListState and also sends one-off
 * effects and toast messages through shared flows. The thread list loads in pages, and each thread
 * also pages its own replies. `reduce` reads the current state once and picks a branch by action
 * type. Many branches hand the work to `ContactMessageThreadListReducer`, and most list changes
 * only apply while the list is in `Success2`. The result is written to `listState`, and `uiState`
 * is re-mapped through `ThreadListViewPropertyMapper` only when the state changed. A second pass
 * then emits scroll and toast effects, reading the freshly mapped `uiState`.
 */
package contactdetail.message.flux

import app.analytics.event.Tracker
import analytics.event.DeleteMessageEvent
import analytics.event.DeleteThreadEvent
import analytics.event.EditFlagsEvent
import analytics.event.EditMessageEvent
import analytics.event.SelfCheckEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.contact.view.ThreadListViewPropertyMapper
import app.contactmessage.state.*
import app.contactmessage.state.DialogState.DialogHidden
import app.contactmessage.state.DialogState.DialogShown
import app.contactmessage.state.MessageMenuState.MessageMenuHidden
import app.contactmessage.state.MessageMenuState.MessageMenuShown
import app.error.ApiErrorHandler
import app.result.ApiResult
import app.result.MessageResponse
import app.ui.dialog.ErrorDialogType
import com.welrerio.R
import com.welrerio.domain.entity.ContactMessage
import com.welrerio.domain.entity.ContactMessageThread
import com.welrerio.feature.contactdetail.list.ContentItem
import contactmessage.MessageThreadAction
import flux.ActivityScope
import flux.Dispatcher
import flux.FluxStore
import flux.action.Action
import flux.error.ErrorAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import messagedata.EditedMessage
// The build's actions and effects of this screen, under the names this store matches them by.
import app.contactmessage.state.MessageInputEffect as DialogType
import app.contactmessage.state.Tracker as ThreadItem
import app.message2.MessageState as SendMessageAction
import contactdetail.message.flux.ContactMessageThreadListState as ListContent
import contactdetail.message.flux.DeleteContactMessageAction as DeleteReplyAction
import contactdetail.message.flux.DeleteContactMessageThreadAction as DeleteThreadAction
import contactdetail.message.flux.FetchContactMessageAction as ReplyListAction
import contactdetail.message.flux.SaveEditedContactMessageAction as EditMessageAction
import contactdetail.message.flux.ToggleMessageReactionAction as ReactionAction
import thread.DeleteMessageAction as DeleteMenuAction
import messageinput.AddAttachmentAction
import messageinput.AddMentionAction
import messageinput.ClearInputAction
import messageinput.InputTextAction
import messageinput.ReplyToMessageAction
import messageinput.ReplyToThreadAction
import messageinput.RestoreInputAction
import app.message2.SendMessageUseCase
import messageinput.UpdateAttachmentsAction
import messageinput.UpdateMentionsAction
import repository.ContactMessageRepository

/**
 * Handles thread list paging, per-thread reply paging, reactions, editing, deleting, the message
 * menu, dialogs and the input form. It posts analytics events to `tracker` along the way, and it
 * loads the current user through `contactMessageRepository` when a copy happens.
 */
class ContactMessageThreadListStore(
    dispatcher: Dispatcher,
    pageRequester: ActivityScope,
    private val reducer: ContactMessageThreadListReducer,
    private val uiStateMapper: ThreadListViewPropertyMapper,
    private val contactMessageRepository: ContactMessageRepository,
    private val tracker: Tracker
) : FluxStore<Unit>(
    dispatcher,
    pageRequester
) {
    /**
     * `ViewModelProvider.Factory` that holds the store's six dependencies and builds a new store
     * from them on each `create` call.
     */
    class ViewModelFactory(
        private val dispatcher: Dispatcher,
        private val pageRequester: ActivityScope,
        private val reducer: ContactMessageThreadListReducer,
        private val uiStateMapper: ThreadListViewPropertyMapper,
        private val contactMessageRepository: ContactMessageRepository,
        private val tracker: Tracker
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast to T holds because this branch is only taken when `modelClass` is
         * exactly the store's class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass == ContactMessageThreadListStore::class.java) {
                ContactMessageThreadListStore(
                    dispatcher = dispatcher,
                    pageRequester = pageRequester,
                    reducer = reducer,
                    uiStateMapper = uiStateMapper,
                    contactMessageRepository = contactMessageRepository,
                    tracker = tracker
                ) as T
            } else {
                // Any other requested class, including a subclass of the store, fails here instead
                // of being built.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
    }

    /**
     * The tracker is passed in when the factory is created, while the rest of the
     * dependencies come from the provider.
     */
    interface ViewModelFactoryProvider {
        /**
         * The returned factory hands this tracker to the store it builds, and every analytics
         * event the store posts goes to it.
         */
        fun create(tracker: Tracker): ViewModelFactory
    }

    /**
     * The only state holder: `reduce` reads its value at the start and writes it once at the end.
     * The screen starts out waiting for the first page, with the input inactive, the message menu
     * closed and no dialog.
     */
    private val mutableState =
        MutableStateFlow(
            ContactMessageThreadListState(
                apiState = ThreadListApiState.FirstPageLoading,
                messageInputState = MessageThreadAction.Inactive,
                actionMenuState = MessageMenuHidden,
                dialogState = DialogHidden
            )
        )
    /**
     * Read-only view of the list state; the scroll lookup and the branches read the same value
     * through it.
     */
    val listState = mutableState.asStateFlow()

    /**
     * Must stay below `mutableState`, since property initializers run in order and this one reads
     * `mutableState.value`. That also gives `uiState` a mapped value before any action arrives.
     */
    private val mutableUiState =
        MutableStateFlow(uiStateMapper.toViewProperty(mutableState.value))
    /**
     * Updated only when a reduce produces a state that is not equal to the previous one.
     */
    val uiState = mutableUiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is
     * dropped, not kept for a later collector. Every emit is launched in `viewModelScope` so that
     * `reduce` itself never suspends.
     */
    private val actionChannel = MutableSharedFlow<ListEffect>()
    val actions = actionChannel

    /**
     * Messages the screen shows as a toast, with no replay like [actions]: a message that could not
     * be sent.
     */
    private val eventChannel = MutableSharedFlow<ContactMessageThreadListEvent>()
    /**
     * Read-only view of the toast events; they are emitted only for send failures.
     */
    val event = eventChannel.asSharedFlow()
    /**
     * Runs synchronously for each dispatched action. It computes the whole new state from a single
     * snapshot and then writes it. Only the effects and the analytics lookup run in coroutines.
     */
    override fun reduce(action: Action) {
        // Every branch derives from this one snapshot, so one action makes exactly one state
        // change.
        val state = this.listState.value
        // Actions whose type matches no branch fall through to the final else and leave the state
        // as it was.
        val newState = when (action) {
            is ListContent -> {
                when (action) {
                    is ListContent.Loading -> {
                        // A first-page request resets the list to `FirstPageLoading` and drops any
                        // items already shown. A later page only marks paging as loading, and only
                        // when a list is already loaded; otherwise the state is returned as is.
                        if (action.pageNumber.isFirstPage) {
                            state.copy(apiState = ThreadListApiState.FirstPageLoading)
                        } else {
                            (state.apiState as? ThreadListApiState.Success2)?.let {
                                // Keeps all loaded items and changes only the paging marker, so
                                // the list stays visible while the next page loads.
                                state.copy(apiState = it.copy(pagingState = ThreadListApiState.Success2.PagingState.PagingLoading))
                            } ?: state
                        }
                    }
                    is ListContent.Success -> {
                        val pageNumber = action.pageNumber
                        val threadListResponse = action.threadList
                        val myUserId = action.myUserId
                        with(threadListResponse) {
                            // Always empty, so a freshly loaded first page starts with no
                            // reactions marked as in progress.
                            val mergedItems = emptySet<String>()
                            // A first page builds a brand-new `Success2` that replaces the items
                            // and resets highlighting and both in-progress sets. A later page
                            // appends to what is loaded: with 20 threads shown and page 2 bringing
                            // 20 more, `items` becomes 40, and highlight and in-progress sets are
                            // kept.
                            if (pageNumber.isFirstPage) {
                                state.copy(
                                    apiState = ThreadListApiState.Success2(
                                        pageNumber = pageNumber,
                                        hasNextPage = hasNext,
                                        items = reducer.wrapThreads(items),
                                        pagingState = ThreadListApiState.Success2.PagingState.PagingNotLoading,
                                        formHighlightingState = ThreadListApiState.Success2.FormHighlightingState.FormHighlightNone,
                                        processingReactionMessageIds = mergedItems,
                                        processingDeleteMessageIds = emptySet(),
                                        myUserId = myUserId
                                    ),
                                )
                            } else {
                                (state.apiState as? ThreadListApiState.Success2)?.let {
                                    // A later page that arrives while no list is loaded, for
                                    // example after a first-page error, is ignored.
                                    state.copy(
                                        apiState = it.copy(
                                            pageNumber = pageNumber,
                                            hasNextPage = hasNext,
                                            items = it.items + reducer.wrapThreads(threadListResponse.items),
                                            pagingState = ThreadListApiState.Success2.PagingState.PagingNotLoading
                                        ),
                                    )
                                } ?: state
                            }
                        }
                    }
                    is ListContent.Error -> {
                        // A Forbidden result moves the screen to `NoLicenseError` whatever phase
                        // it was in, dropping any loaded items. Other errors depend on the phase.
                        when (action.result) {
                            is ApiErrorHandler.ErrorResult.Forbidden -> {
                                state.copy(apiState = ThreadListApiState.NoLicenseError)
                            }
                            else -> {
                                // A failed first load becomes `FirstPageError`. A failed later
                                // page keeps the loaded items and sets `PagingError`. Errors in
                                // any other phase, such as an existing error state, change
                                // nothing.
                                when (val apiState = state.apiState) {
                                    is ThreadListApiState.FirstPageLoading -> {
                                        state.copy(apiState = ThreadListApiState.FirstPageError)
                                    }
                                    is ThreadListApiState.Success2 -> {
                                        state.copy(apiState = apiState.copy(pagingState = ThreadListApiState.Success2.PagingState.PagingError))
                                    }
                                    else -> {
                                        // Do nothing.
                                        state
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is LongTapContactMessageAction -> {
                // Positional destructuring follows the component order of LongTapContactMessageAction:
                // thread id, message id, author id, my user id. Reordering those properties would
                // silently change which value lands where.
                val (selectedThreadId, selectedMessageId, selectedUserId, myUserId) = action
                // The menu only opens over a loaded list. It records which thread and message it
                // acts on, and whether the author is the current user, which later decides the
                // menu's options.
                when (state.apiState) {
                    is ThreadListApiState.Success2 -> {
                        state.copy(
                            actionMenuState = MessageMenuShown(
                                threadId = selectedThreadId,
                                messageId = selectedMessageId,
                                isMyMessage = selectedUserId == myUserId
                            )
                        )
                    }
                    else -> {
                        //do nothing
                        state
                    }
                }
            }
            is HideMessageMenuAction -> {
                // Closing the menu likewise only applies to a loaded list.
                when (state.apiState) {
                    is ThreadListApiState.Success2 -> {
                        state.copy(actionMenuState = MessageMenuHidden)
                    }
                    else -> {
                        //do nothing
                        state
                    }
                }
            }
            is CopyAction -> {
                // Posts whether the copied message is the user's own. `fetchMe` suspends, and this
                // runs in its own coroutine, so the copy effect below does not wait for it.
                viewModelScope.launch {
                    val me = contactMessageRepository.fetchMe()
                    tracker.post(
                        SelfCheckEvent(
                            isSelfMessage = me.user.id == action.authorId
                        )
                    )
                }
                viewModelScope.launch {
                    // The screen performs the actual copy of `action.data` when it collects this
                    // effect.
                    actionChannel.emit(ListEffect.CopyText(action.data))
                }
                // Copying always closes the menu when a list is loaded.
                when (state.apiState) {
                    is ThreadListApiState.Success2 -> {
                        state.copy(actionMenuState = MessageMenuHidden)
                    }
                    else -> {
                        //do nothing
                        state
                    }
                }
            }
            is ReplyListAction -> {
                // Reply paging for a single thread. Start marks it `LOADING`, Success merges the
                // fetched replies, and Failure marks it `ERROR`. Items are matched by comparing
                // the thread's string id with `action.threadId.toString()`, and other threads are
                // copied unchanged.
                when (action) {
                    is ReplyListAction.Start -> {
                        when (val apiState = state.apiState) {
                            is ThreadListApiState.Success2 -> {
                                // Built as a new list, so the items list of the previous state is
                                // never changed in place.
                                val updatedItems = arrayListOf<ThreadItem>()

                                apiState.items.forEach { item ->
                                    updatedItems += if (item.thread.threadId == action.threadId.toString()) {
                                        item.copy(loadState = ThreadItem.LoadState.LOADING)
                                    } else {
                                        item
                                    }
                                }

                                // With no loaded list, reply-loading actions are ignored.
                                state.copy(apiState = apiState.copy(items = updatedItems))
                            }
                            else -> {
                                state
                            }
                        }
                    }
                    is ReplyListAction.Success -> {
                        // Only the matching thread is rebuilt; every other item keeps its object
                        // identity.
                        when (val apiState = state.apiState) {
                            is ThreadListApiState.Success2 -> {
                                val updatedItems = arrayListOf<ThreadItem>()

                                apiState.items.forEach { item ->
                                    updatedItems += if (item.thread.threadId == action.threadId.toString()) {
                                        val thread = item.thread
                                        // Used to filter it out of each page of replies, as the
                                        // existing note explains.
                                        val representativeMessageId = thread.representativeMessage.messageId
                                        // The representative message is shown separately, so it is left out of the replies
                                        var replies: List<ContactMessage> = action.contactMessageList.items.filter {
                                            it.messageId != representativeMessageId
                                        }
                                        // A first page replaces the shown replies, and a later
                                        // page appends after them. With replies m1–m3 shown and
                                        // page 2 returning m4–m8, the thread ends up with m1–m8.
                                        if (!action.pageNumber.isFirstPage) {
                                            replies = thread.latestReplyMessages + replies
                                        }
                                        // Built fresh instead of copied. `loadNext` becomes the
                                        // page after the one just received, so the next request
                                        // continues from there, and the loading marker is cleared.
                                        ThreadItem(
                                            thread = item.thread.copy(latestReplyMessages = replies),
                                            loadNext = action.pageNumber.next(),
                                            loadState = ThreadItem.LoadState.NOT_LOADING
                                        )
                                    } else {
                                        item
                                    }
                                }

                                state.copy(apiState = apiState.copy(items = updatedItems))
                            }
                            else -> {
                                state
                            }
                        }
                    }
                    is ReplyListAction.Failure -> {
                        // A failed reply page keeps the replies already shown and only flags the
                        // thread as `ERROR`.
                        when (val apiState = state.apiState) {
                            is ThreadListApiState.Success2 -> {
                                val updatedItems = arrayListOf<ThreadItem>()

                                apiState.items.forEach { item ->
                                    updatedItems += if (item.thread.threadId == action.threadId.toString()) {
                                        // Other threads are left untouched.
                                        item.copy(loadState = ThreadItem.LoadState.ERROR)
                                    } else {
                                        item
                                    }
                                }

                                state.copy(apiState = apiState.copy(items = updatedItems))
                            }
                            else -> {
                                state
                            }
                        }
                    }
                }
            }
            is SendMessageAction -> {
                // Results of sending from the input form. `InputError` changes nothing here, and
                // `Loading` marks an active input as sending.
                when (action) {
                    is SendMessageAction.InputError -> {
                        state
                    }
                    is SendMessageAction.Loading -> {
                        // Any active input gets `New(true)` as its action type, whatever its type
                        // was before; an inactive input is left as is.
                        val inputState = state.messageInputState
                        if (inputState is MessageThreadAction.Active) {
                            state.copy(
                                messageInputState = inputState.copy(
                                    actionType = MessageThreadAction.Active.ActiveActionType.New(true)
                                )
                            )
                        } else {
                            state
                        }
                    }
                    is SendMessageAction.NewMessageState.NewMessageThread -> {
                        // A newly created thread is placed first in the list and the input is
                        // reset to inactive. Without a loaded list, the thread is not added and
                        // the input stays as it was.
                        when (val apiState = state.apiState) {
                            is ThreadListApiState.Success2 -> {
                                val userMessage = action.userMessage
                                // The sent message becomes the representative message, with no
                                // replies and a reply count of 0. `threadId!!` throws a
                                // NullPointerException if the sent message carries no thread id.
                                val thread = ContactMessageThread(
                                    userMessage.threadId!!,
                                    reducer.fromUserMessage(userMessage),
                                    emptyList(),
                                    0
                                )
                                // Wrapped the same way as loaded threads and placed before every
                                // existing item.
                                state.copy(
                                    apiState = apiState.copy(items = reducer.wrapThreads(listOf(thread)) + apiState.items),
                                    messageInputState = MessageThreadAction.Inactive
                                )
                            }
                            else -> {
                                state
                            }
                        }
                    }
                    is SendMessageAction.NewMessageState.NewReplyMessage -> {
                        // A sent reply is inserted first among its thread's replies, the reply
                        // count grows by one, any form highlight is cleared and the input becomes
                        // inactive.
                        when (val apiState = state.apiState) {
                            is ThreadListApiState.Success2 -> {
                                val userMessage = action.userMessage
                                val message = reducer.fromUserMessage(userMessage)
                                // Matched by comparing `userMessage.threadId` directly, with no
                                // `toString` conversion; a reply whose thread is not loaded
                                // changes no item.
                                val updatedItems = apiState.items.map { item ->
                                    if (item.thread.threadId == userMessage.threadId) {
                                        val thread = item.thread
                                        item.copy(
                                            thread = item.thread.copy(
                                                latestReplyMessages = listOf(message) + thread.latestReplyMessages,
                                                replyMessageCount = thread.replyMessageCount + 1
                                            )
                                        )
                                    } else {
                                        item
                                    }
                                }
                                state.copy(
                                    apiState = apiState.copy(
                                        items = updatedItems,
                                        formHighlightingState = ThreadListApiState.Success2.FormHighlightingState.FormHighlightNone
                                    ),
                                    messageInputState = MessageThreadAction.Inactive
                                )
                            }
                            else -> {
                                state
                            }
                        }
                    }
                }
            }
            is ReactionAction -> {
                // Reaction toggling keeps `processingReactionMessageIds` up to date. Start adds
                // the id and both outcomes remove it. Since it is a set, a repeated start for the
                // same id adds nothing extra, and a single removal clears it.
                when (action) {
                    is ReactionAction.Start -> {
                        when (val apiState = state.apiState) {
                            is ThreadListApiState.Success2 -> {
                                // Without a loaded list, a reaction action changes nothing.
                                state.copy(apiState = apiState.copy(processingReactionMessageIds = apiState.processingReactionMessageIds + action.messageId))
                            }
                            else -> {
                                state
                            }
                        }
                    }
                    is ReactionAction.Success -> {
                        when (val apiState = state.apiState) {
                            is ThreadListApiState.Success2 -> {
                                // Only the thread named by the action is searched for the message.
                                val updatedItems = apiState.items.map { item ->
                                    if (item.thread.threadId == action.threadId.toString()) {
                                        val thread = item.thread
                                        // If the message is the thread's representative message,
                                        // only that message is updated; otherwise the search moves
                                        // to the loaded replies. A reply not currently loaded is
                                        // not updated, but its id is still cleared below.
                                        if (thread.representativeMessage.messageId == action.messageId) {
                                            item.copy(
                                                thread = thread.copy(
                                                    representativeMessage = thread.representativeMessage.copy(
                                                        reactions = action.reactionCounts,
                                                        ownReactionType = action.ownReactionType
                                                    )
                                                )
                                            )
                                        } else {
                                            // Replaces the counts and the user's own reaction with
                                            // the server's values, with no merge with the old
                                            // ones.
                                            val replies = thread.latestReplyMessages.map { message ->
                                                if (message.messageId == action.messageId) {
                                                    message.copy(
                                                        reactions = action.reactionCounts,
                                                        ownReactionType = action.ownReactionType
                                                    )
                                                } else {
                                                    message
                                                }
                                            }
                                            item.copy(thread = thread.copy(latestReplyMessages = replies))
                                        }
                                    } else {
                                        item
                                    }
                                }
                                // The in-progress id is cleared together with the updated items,
                                // in one state change.
                                state.copy(
                                    apiState = apiState.copy(
                                        items = updatedItems,
                                        processingReactionMessageIds = apiState.processingReactionMessageIds - action.messageId
                                    )
                                )
                            }
                            else -> {
                                state
                            }
                        }
                    }
                    is ReactionAction.Failed -> {
                        when (val apiState = state.apiState) {
                            is ThreadListApiState.Success2 -> {
                                // On failure only the in-progress mark is removed; the shown
                                // reactions stay as they were.
                                state.copy(apiState = apiState.copy(processingReactionMessageIds = apiState.processingReactionMessageIds - action.messageId))
                            }
                            else -> {
                                state
                            }
                        }
                    }
                }
            }
            is EditSelectedAction -> {
                // The edit event and the focus effect happen on every `EditSelectedAction`, even
                // when the checks below leave the state unchanged.
                tracker.post(EditMessageEvent())
                viewModelScope.launch {
                    actionChannel.emit(ListEffect.ClearFocus)
                }
                val apiState = state.apiState
                val menuState = state.actionMenuState
                // Editing needs a loaded list and an open menu, because the menu holds the ids of
                // the message to edit.
                if (apiState is ThreadListApiState.Success2 && menuState is MessageMenuShown) {
                    val inputState = state.messageInputState
                    // An active input with content would be overwritten, so a confirmation dialog
                    // is opened instead. It carries the target ids, which `DiscardConfirmedAction`
                    // later reads back.
                    if (inputState is MessageThreadAction.Active && inputState.hasContent()) {
                        // Ask before the current draft is replaced by the message to edit
                        state.copy(
                            actionMenuState = MessageMenuHidden,
                            dialogState = DialogShown(
                                DialogType.SwitchToAnotherMessageEdit(menuState.threadId, menuState.messageId)
                            )
                        )
                    } else {
                        // If the message cannot be found, nothing changes and the menu stays open.
                        val message = apiState.findMessage(menuState.threadId, menuState.messageId)
                        if (message != null) {
                            // True only when the chosen message is its thread's representative
                            // message; `toEditInput` receives this together with the message.
                            val isRepresentative = apiState.items.any {
                                it.thread.threadId == menuState.threadId.toString() &&
                                    it.thread.representativeMessage.messageId == menuState.messageId
                            }
                            // Entering edit mode clears any form highlight and closes the menu.
                            state.copy(
                                apiState = apiState.copy(
                                    formHighlightingState = ThreadListApiState.Success2.FormHighlightingState.FormHighlightNone
                                ),
                                messageInputState = reducer.toEditInput(message, menuState.threadId, isRepresentative),
                                actionMenuState = MessageMenuHidden
                            )
                        } else {
                            state
                        }
                    }
                } else {
                    state
                }
            }
            is DiscardConfirmedAction -> {
                // Applies the switch that the confirmation dialog put on hold. It only acts while
                // the shown dialog is `SwitchToAnotherMessageEdit`; any other dialog, or none,
                // leaves the state unchanged.
                viewModelScope.launch {
                    actionChannel.emit(ListEffect.ClearFocus)
                }
                val apiState = state.apiState
                val dialogState = state.dialogState
                val dialogType = (dialogState as? DialogShown)?.dialogType
                if (apiState is ThreadListApiState.Success2 && dialogType is DialogType.SwitchToAnotherMessageEdit) {
                    // If the target message is no longer found in the list, the dialog stays shown
                    // and nothing else changes.
                    val message = apiState.findMessage(dialogType.nextThreadId, dialogType.nextMessageId)
                    if (message != null) {
                        // Same check as for a direct edit, using the ids stored in the dialog.
                        val isRepresentative = apiState.items.any {
                            it.thread.threadId == dialogType.nextThreadId.toString() &&
                                it.thread.representativeMessage.messageId == dialogType.nextMessageId
                        }
                        // The menu was already closed when the dialog opened, so only the dialog
                        // is hidden here.
                        state.copy(
                            apiState = apiState.copy(
                                formHighlightingState = ThreadListApiState.Success2.FormHighlightingState.FormHighlightNone
                            ),
                            messageInputState = reducer.toEditInput(message, dialogType.nextThreadId, isRepresentative),
                            dialogState = DialogHidden
                        )
                    } else {
                        state
                    }
                } else {
                    state
                }
            }
            is DialogCancelAction -> {
                // Hides any dialog; a pending edit switch is dropped with it.
                state.copy(dialogState = DialogHidden)
            }
            is EditMessageAction -> {
                when (action) {
                    is EditMessageAction.Started -> {
                        // The edit flags compare the current input with the values recorded when
                        // editing began, using equality. With the text and attachments unchanged
                        // but one mention added, the event is (false, true, false). Nothing is
                        // posted unless the input is an active edit.
                        val inputState = state.messageInputState
                        if (inputState is MessageThreadAction.Active) {
                            val submitState = inputState.actionType
                            if (submitState is MessageThreadAction.Active.ActiveActionType.Edit) {
                                val isTextChanged = inputState.message != submitState.initialMessage
                                val isMentionChanged = inputState.mentionableColleagueList != submitState.initialMentionableColleagueList
                                val isAttachmentChanged = inputState.mentionableGaldaRia != submitState.initialMentionableGaldaRia
                                tracker.post(EditFlagsEvent(isTextChanged, isMentionChanged, isAttachmentChanged))
                            }
                        }
                        // Marks the edit as saving; input in any other state is left unchanged.
                        if (inputState is MessageThreadAction.Active) {
                            val submitState = inputState.actionType
                            if (submitState is MessageThreadAction.Active.ActiveActionType.Edit) {
                                state.copy(
                                    messageInputState = inputState.copy(actionType = submitState.copy(isSaving = true))
                                )
                            } else {
                                state
                            }
                        } else {
                            state
                        }
                    }
                    is EditMessageAction.Succeeded -> {
                        // The response data must be an `EditedMessage`; any other data type, or a
                        // list that is not loaded, leaves the state unchanged.
                        val apiState = state.apiState
                        val message = action.response.data
                        if (apiState is ThreadListApiState.Success2 && message is EditedMessage) {
                            // The edited id is looked for both as the representative message and
                            // among the loaded replies of the matching thread, and each match is
                            // replaced.
                            val updatedItems = apiState.items.map { item ->
                                if (item.thread.threadId == message.threadId) {
                                    val thread = item.thread
                                    val representativeMessage =
                                        if (thread.representativeMessage.messageId == message.messageId) {
                                            reducer.fromEditedMessage(message)
                                        } else {
                                            thread.representativeMessage
                                        }
                                    val replies = thread.latestReplyMessages.map { reply ->
                                        if (reply.messageId == message.messageId) {
                                            reducer.fromEditedMessage(message)
                                        } else {
                                            reply
                                        }
                                    }
                                    item.copy(
                                        thread = thread.copy(
                                            representativeMessage = representativeMessage,
                                            latestReplyMessages = replies
                                        )
                                    )
                                } else {
                                    item
                                }
                            }
                            // A successful save ends editing: the input becomes inactive and the
                            // form highlight is cleared.
                            state.copy(
                                apiState = apiState.copy(
                                    items = updatedItems,
                                    formHighlightingState = ThreadListApiState.Success2.FormHighlightingState.FormHighlightNone
                                ),
                                messageInputState = MessageThreadAction.Inactive
                            )
                        } else {
                            state
                        }
                    }
                    is EditMessageAction.Failed -> {
                        // On failure the draft is kept and only the saving flag is reset,
                        // alongside an error dialog. Input that is not an active edit gets
                        // neither.
                        val inputState = state.messageInputState
                        if (inputState is MessageThreadAction.Active) {
                            val submitState = inputState.actionType
                            if (submitState is MessageThreadAction.Active.ActiveActionType.Edit) {
                                val newInputState = inputState.copy(actionType = submitState.copy(isSaving = false))
                                // This `when` has no else branch, so a new `MessageResponse` case
                                // stops compiling until it is mapped here. ClientError and
                                // ServerError both map to `API_ERROR_OTHER`, and `Unavailable`
                                // gets its own inline-mention dialog.
                                val dialogType = when (action.error) {
                                    MessageResponse.ClientError -> DialogType.WelrerioApiError(ErrorDialogType.API_ERROR_OTHER)
                                    MessageResponse.Forbidden -> DialogType.WelrerioApiError(ErrorDialogType.API_ERROR_403)
                                    MessageResponse.NotFound -> DialogType.WelrerioApiError(ErrorDialogType.API_ERROR_404)
                                    MessageResponse.NetworkError -> DialogType.WelrerioApiError(ErrorDialogType.NETWORK_ERROR)
                                    MessageResponse.ServerError -> DialogType.WelrerioApiError(ErrorDialogType.API_ERROR_OTHER)
                                    MessageResponse.Unknown -> DialogType.WelrerioApiError(ErrorDialogType.UNKNOWN_ERROR)
                                    MessageResponse.Unavailable -> DialogType.UnsupportedInlineMentionMessage
                                }
                                state.copy(
                                    messageInputState = newInputState,
                                    dialogState = DialogShown(dialogType)
                                )
                            } else {
                                state
                            }
                        } else {
                            state
                        }
                    }
                    is EditMessageAction.OverMentionedCountFailure -> {
                        // Shows the mention-limit dialog whatever the input or list state; the
                        // saving flag is not touched.
                        state.copy(dialogState = DialogShown(DialogType.OverMentionedCountError))
                    }
                }
            }
            is EditCancelAction -> {
                // Leaving edit mode is handled entirely by the reducer.
                reducer.cancelEdit(state)
            }
            is ClearDraftAction -> {
                // Drops the draft and any dialog in one step.
                state.copy(messageInputState = MessageThreadAction.Inactive, dialogState = DialogHidden)
            }
            is DialogDismissAction -> {
                // Same effect on the dialog as `DialogCancelAction`.
                state.copy(dialogState = DialogHidden)
            }
            is DeleteMenuAction -> {
                // The delete event is posted as soon as a delete is chosen in the menu, before any
                // confirmation. Deleting the representative message asks to delete the whole
                // thread, while a reply asks to delete only that message. Neither checks the list
                // state.
                tracker.post(DeleteMessageEvent())
                when (action) {
                    is DeleteMenuAction.RepresentativeMessage -> {
                        state.copy(
                            actionMenuState = MessageMenuHidden,
                            dialogState = DialogShown(DialogType.DeleteMessageThread(action.threadId, action.messageId))
                        )
                    }
                    is DeleteMenuAction.ReplyMessage -> {
                        state.copy(
                            actionMenuState = MessageMenuHidden,
                            dialogState = DialogShown(DialogType.DeleteContactMessage(action.threadId, action.messageId))
                        )
                    }
                }
            }
            is BackAction -> {
                // Back handling is left entirely to the reducer, which returns the resulting
                // state.
                reducer.back(state)
            }
            is DeleteThreadAction -> {
                // Thread and reply deletion share `startDeleting` and `failDeleting` and differ
                // only in what a success removes. Only the start of each posts its analytics
                // event.
                when (action) {
                    is DeleteThreadAction.Start -> {
                        tracker.post(DeleteThreadEvent())
                        reducer.startDeleting(state, action.threadId, action.messageId)
                    }
                    is DeleteThreadAction.Success -> {
                        reducer.deleteThread(state, action.threadId, action.messageId)
                    }
                    is DeleteThreadAction.Failure -> {
                        reducer.failDeleting(state, action.threadId, action.messageId, action.responseElse)
                    }
                }
            }
            is DeleteReplyAction -> {
                when (action) {
                    is DeleteReplyAction.Start -> {
                        // Reply deletion posts its event through a tracker method, not through a
                        // posted event object.
                        tracker.postDeleteReplyEvent()
                        reducer.startDeleting(state, action.threadId, action.messageId)
                    }
                    is DeleteReplyAction.Success -> {
                        reducer.deleteReply(state, action.threadId, action.messageId)
                    }
                    is DeleteReplyAction.Failure -> {
                        reducer.failDeleting(state, action.threadId, action.messageId, action.responseElse)
                    }
                }
            }
            is AddMentionAction -> {
                // All changes to the input form below are delegated to the reducer and only
                // replace the state.
                reducer.addMention(state, action.user)
            }
            is UpdateMentionsAction -> {
                reducer.updateMentions(state, action.users)
            }
            is AddAttachmentAction -> {
                reducer.addAttachment(state, action.attachment)
            }
            is UpdateAttachmentsAction -> {
                reducer.updateAttachments(state, action.attachments)
            }
            // Matched by equality, not by type, like the other object actions below.
            ClearInputAction -> {
                reducer.clearInput(state)
            }
            is InputTextAction -> {
                reducer.inputText(state, action.text)
            }
            is RestoreInputAction -> {
                reducer.restoreInput(state, action.input)
            }
            is ReplyToMessageAction -> {
                // Focus is cleared before the reducer prepares the reply target for the form.
                viewModelScope.launch {
                    actionChannel.emit(ListEffect.ClearFocus)
                }
                reducer.replyToMessage(state, action.threadId, action.messageId)
            }
            is ReplyToThreadAction -> {
                // Same focus handling as replying to a single message.
                viewModelScope.launch {
                    actionChannel.emit(ListEffect.ClearFocus)
                }
                reducer.replyToThread(state, action.threadId)
            }
            is HighlightThreadAction -> {
                // Highlighting and form focus are also computed by the reducer.
                reducer.highlightThread(state, action.threadId)
            }
            ClearHighlightAction -> {
                reducer.clearHighlight(state)
            }
            FormFocusAction -> {
                reducer.focusForm(state)
            }
            is ScrollStartAction -> {
                reducer.onScrollStarted(state)
            }
            is FormTapAction -> {
                reducer.onFormTapped(state)
            }
            is ErrorAction -> {
                // Only failures whose source action was a SendMessageUseCase reach the reducer.
                // Every other error leaves the state unchanged.
                if (action.error.from is SendMessageUseCase) {
                    // The state change for a failed send comes from the reducer; the toast for it
                    // is emitted further down.
                    reducer.onSendFailed(state)
                } else {
                    state
                }
            }
            else -> {
                //do nothing
                state
            }
        }
        // Always written; a `StateFlow` does not notify collectors when the new value equals the
        // current one.
        mutableState.value = newState
        // Re-mapping is skipped when nothing changed, so the mapper runs at most once per action.
        if (state != newState) {
            mutableUiState.value = uiStateMapper.toViewProperty(newState)
        }

        // Runs after both flows hold the new values, so the scroll lookup below sees the list that
        // includes the just-sent message. Other actions emit nothing here.
        when (action) {
            is ErrorAction -> {
                // The same source check as in the reduce step, so a toast appears only for send
                // failures.
                if (action.error.from is SendMessageUseCase) {
                    viewModelScope.launch {
                        eventChannel.emit(
                            ContactMessageThreadListEvent(R.string.contact_detail_message_send_failed_text)
                        )
                    }
                }
            }
            is SendMessageAction.NewMessageState.NewReplyMessage -> {
                // Finds the reply item for the sent message in the new list. If it is not shown,
                // `firstOrNull` gives null and `indexOf(null)` gives -1, so no scroll is emitted.
                val updatedIndex = uiState.value.contentListItems.firstOrNull {
                    it is ContentItem.MessageItem.Reply &&
                        it.viewProperty.messageId == action.userMessage.messageId
                }.let {
                    uiState.value.contentListItems.indexOf(it)
                }
                // With the reply at index 4, the effect asks to scroll to index 5.
                if (updatedIndex >= 0) {
                    viewModelScope.launch {
                        actionChannel.emit(ListEffect.ScrollTo(updatedIndex + 1))
                    }
                }
            }
            is SendMessageAction.NewMessageState.NewMessageThread -> {
                // Emitted for every new thread, even when the list was not loaded and the state
                // did not change.
                viewModelScope.launch {
                    actionChannel.emit(ListEffect.ScrollTo(1))
                }
            }
        }
    }
}
