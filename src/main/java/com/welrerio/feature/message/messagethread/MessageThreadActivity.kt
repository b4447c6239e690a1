package com.welrerio.feature.message.messagethread

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.chat.action.ChatAction
import app.chat.action.MessageThreadRepository
import app.contactlist.usecase.ContactListUseCase
import app.contacts.MessageApiClient
import app.contacts.MessageThreadApi
import app.di4.AppComponent
import app.message3.CharSequenceNotEmpty
import app.messagethread.MessageThreadState
import app.messagethread.ThreadDetailState
import app.store.Config
import app.store.MiddlewareStore
import app.store.ScopedStoreImpl
import base.BaseActivity
import com.welrerio.R
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import message.UserMessage
import messagethread.EditMessageAction
import messagethread.MessageThreadSendActionCreator
import messagethread.MessageThreadStateStore
import messagethread.ReplyActionCreator
import org.koin.core.context.GlobalContext
import screeninstance.ScreenInstanceId
import screeninstance.Dispatcher
import threadflux.LoadOlderMessagesAction
import threadflux.MarkThreadReadAction
import threadflux.ReloadThreadAction
import threadstate.ThreadKey
import threadstate.LoadedThread
import threadstate.ThreadState
import threadstate.ComposerState
import threadaction.DismissErrorDialogAction
import threadaction.OpenAttachmentAction
import threadaction.ShowDeleteConfirmationAction
import threadaction.ShowDeleteThreadConfirmationAction
import threadaction.ToggleLikeAction
import com.welrerio.domain.entity.MessageMode
import com.welrerio.domain.entity.Reply
import com.welrerio.domain.entity.New
import app.mention.MentionUser
import app.messagethread.ComposeState

/**
 * Shows one message thread. The thread id comes in the "key.thread.id" extra; the injected parts
 * of the screen read it, under the names their definitions use, as their first parameter.
 */
class MessageThreadActivity : BaseActivity() {

    /** The thread this screen shows. */
    class ThreadArgs(val threadId: String) {
        val parameter: String get() = threadId
        val threadKey: String get() = threadId
        val id: String get() = threadId
        val key: String get() = threadId
        val thread: String get() = threadId
    }

    /** The items the thread view and the message composer are built from. */
    class Items(val threadId: String) {
        val items: MutableList<Any> = mutableListOf()
    }

    // The app's thread router (messaging.MessageThreadIntents) hands the thread in as its reply mode.
    val args: ThreadArgs by lazy {
        ThreadArgs(intent.getStringExtra(KEY_THREAD_ID) ?: (intent.getSerializableExtra("key.inputting.message") as? Reply)?.threadId.orEmpty())
    }
    fun args(): ThreadArgs = args
    fun threadArgs(): ThreadArgs = args
    fun getThreadArgs(): ThreadArgs = args
    fun threadParams(): ThreadArgs = args
    fun threadState(): ThreadArgs = args
    fun viewModel(): ThreadArgs = args
    fun getViewModel(): ThreadArgs = args
    fun getLaunchArgs(): ThreadArgs = args
    fun getThreadViewModel(): ThreadArgs = args
    val screenArgs: ThreadArgs get() = args
    val navArgs: ThreadArgs get() = args
    val viewModelArgs: ThreadArgs get() = args
    @get:JvmName("launchArgsValue") val launchArgs: ThreadArgs get() = args
    @get:JvmName("viewModelValue") val viewModel: ThreadArgs get() = args
    @get:JvmName("threadViewModelValue") val threadViewModel: ThreadArgs get() = args

    val threadId: String get() = args.threadId

    val threadState: Items by lazy { Items(threadId) }
    val composer: Items get() = threadState

    /** Identifies this screen to the stores it dispatches to. */
    val screenInstanceId: ScreenInstanceId = object : ScreenInstanceId {}
    fun screenInstanceId(): ScreenInstanceId = screenInstanceId
    fun screenSource(): ScreenInstanceId = screenInstanceId
    fun extraParameter(): ScreenInstanceId = screenInstanceId
    fun getLaunchSource(): ScreenInstanceId = screenInstanceId
    @get:JvmName("launchSourceValue") val launchSource: ScreenInstanceId get() = screenInstanceId
    val viewModelExtra: ScreenInstanceId get() = screenInstanceId

    /** The message to scroll to when the thread opens, or null. */
    fun initialMessageId(): String? = intent.getStringExtra(KEY_INITIAL_MESSAGE_ID)

    /** The signed-in user's id, as handed in by the caller. */
    fun currentUser(): String? = intent.getStringExtra(KEY_CURRENT_USER_ID)
    fun getCurrentUser(): String? = currentUser()

    /** Dispatches thread actions to this screen's stores. */
    class ThreadActionCreator(val dispatcher: Dispatcher) {
        val store: ThreadStore = ThreadStore()

        /** The screen's usage logs go out on the same dispatcher, after the action they go with. */
        val logDispatcher: Dispatcher get() = dispatcher
    }

    /** Holds the screen's thread state. */
    class ThreadStore {
        var state: ThreadStoreState = ThreadStoreState(ThreadState.Loading)
    }

    data class ThreadStoreState(
        val threadState: ThreadState,
        val composerState: ComposerState = ComposerState.New(emptyList()),
    )

    val threadActionCreator: ThreadActionCreator by lazy {
        ThreadActionCreator(Dispatcher(event.ApiClient(), screenInstanceId))
    }
    val threadReloadActionCreator: ThreadActionCreator get() = threadActionCreator

    // The screen's events (app.di.ActionDispatcher kind 2) reach its store through these, all the one creator.
    val retryActionCreator: ThreadActionCreator get() = threadActionCreator
    val mentionActionCreator: ThreadActionCreator get() = threadActionCreator
    val mentionCandidatesActionCreator: ThreadActionCreator get() = threadActionCreator
    val telvaViaActionCreator: ThreadActionCreator get() = threadActionCreator
    val joiningUsersActionCreator: ThreadActionCreator get() = threadActionCreator
    val addUsersActionCreator: ThreadActionCreator get() = threadActionCreator
    val requestUsersActionCreator: ThreadActionCreator get() = threadActionCreator
    val textInputActionCreator: ThreadActionCreator get() = threadActionCreator
    val messageSelectionActionCreator: ThreadActionCreator get() = threadActionCreator
    val toolbarActionCreator: ThreadActionCreator get() = threadActionCreator
    val backActionCreator: ThreadActionCreator get() = threadActionCreator
    val removeContactCancelActionCreator: ThreadActionCreator get() = threadActionCreator
    val removeContactActionCreator: ThreadActionCreator get() = threadActionCreator
    val editConfirmationCancelActionCreator: ThreadActionCreator get() = threadActionCreator
    val editCancelActionCreator: ThreadActionCreator get() = threadActionCreator
    val editCancelDismissActionCreator: ThreadActionCreator get() = threadActionCreator
    val editConfirmActionCreator: ThreadActionCreator get() = threadActionCreator
    val cancelEditActionCreator: ThreadActionCreator get() = threadActionCreator
    val saveActionCreator: ThreadActionCreator get() = threadActionCreator
    val closeInputActionCreator: ThreadActionCreator get() = threadActionCreator
    val removeTelvaViaActionCreator: ThreadActionCreator get() = threadActionCreator
    val likeActionCreator: ThreadActionCreator get() = threadActionCreator
    val overMentionedErrorActionCreator: ThreadActionCreator get() = threadActionCreator
    val confirmBackCancelActionCreator: ThreadActionCreator get() = threadActionCreator
    val confirmBackActionCreator: ThreadActionCreator get() = threadActionCreator
    val inlineMentionErrorActionCreator: ThreadActionCreator get() = threadActionCreator
    val tooManyReactionErrorActionCreator: ThreadActionCreator get() = threadActionCreator

    /** This screen posts replies into its thread. */
    val messageMode: MessageMode get() = Reply(threadId)

    /** Asks the store to pick a file to attach. */
    suspend fun openAttachment() {
        threadActionCreator.dispatcher.dispatch(OpenAttachmentAction)
    }

    /** A tap on a message's like: the like is given, or taken back. */
    suspend fun onLikeClicked(event: ThreadEvent.OnLikeClicked) {
        threadActionCreator.dispatcher.dispatch(ToggleLikeAction(event.messageId))
    }

    /** Asks whether to delete the selected message. */
    suspend fun showDeleteConfirmationDialog() {
        threadActionCreator.dispatcher.dispatch(ShowDeleteConfirmationAction)
    }

    /** Asks whether to delete the whole thread. */
    suspend fun showDeleteThreadConfirmationDialog() {
        threadActionCreator.dispatcher.dispatch(ShowDeleteThreadConfirmationAction)
    }

    /** The error dialog was closed with OK. */
    suspend fun handleErrorDialogOk() {
        threadActionCreator.dispatcher.dispatch(DismissErrorDialogAction)
    }

    /** Asks the thread's store to load the thread again. */
    fun refreshThread() {
        threadActionCreator.dispatcher.dispatch(ReloadThreadAction(threadId))
    }

    /** Asks the thread's store for the messages before those shown (the list reached its top). */
    suspend fun loadOlderMessages() {
        threadActionCreator.dispatcher.dispatch(LoadOlderMessagesAction(threadId))
    }

    /** Tells the thread's stores that the shown thread was read. */
    suspend fun markThreadRead() {
        threadActionCreator.dispatcher.dispatch(MarkThreadReadAction(threadId))
    }

    /** The thread's messages and the reply being written, on the thread store's own dispatcher and API. */
    private val storeDispatcher by lazy { ScopedStoreImpl(MiddlewareStore(), object : Config {}) }
    val messageThreadStore: MessageThreadStateStore by lazy { MessageThreadStateStore(storeDispatcher, threadId, newMessageUsers()) }

    /** A new message (the router's [New] mode) goes to the users chosen for it; a reply has none. */
    private fun newMessageUsers(): List<MentionUser>? = (intent.getSerializableExtra("key.inputting.message") as? New)
        ?.selectedUsers?.map { MentionUser(it.userId, it.name, it.udepartmentName) }
    private val threadApi: MessageThreadRepository by lazy {
        val component = (application as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        MessageThreadRepository(MessageThreadApi(MessageApiClient(component.ktorClientProvider.get())), GlobalContext.get().get<ContactListUseCase>().repository)
    }
    private val replyActionCreator by lazy { ReplyActionCreator(messageThreadStore, storeDispatcher, threadApi) }

    /** Fetches the thread's messages; ThreadFlagCollector loads it with the history's scroll flag. */
    fun interface HistoryLoader {
        suspend fun load(forceScrollToBottom: Boolean)
    }

    val flagSource: Lazy<HistoryLoader> = lazy { HistoryLoader { replyActionCreator.sendReply(it) } }
    private val sendActionCreator by lazy {
        val component = (application as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        MessageThreadSendActionCreator(storeDispatcher, threadApi, messagethread.MessageThreadStore(messageThreadStore, Channel(Channel.UNLIMITED))) { event ->
            (event as? app.analytics.event.TrackingEvent)?.let { component.actionDispatcherProvider.get().track(it) }
        }
    }

    private fun render(state: MessageThreadState) {
        val detail = state.messageApiState
        if (detail is ThreadDetailState.ThreadDetailSuccess) {
            val list = findViewById<LinearLayout>(R.id.threadMessages)
            list.removeAllViews()
            (listOf(detail.messageThreadDetail.originMessage) + detail.messageThreadDetail.replyMessages).filterIsInstance<UserMessage>().forEach {
                list.addView(TextView(this).apply { text = "${it.author.name}: ${it.text}" })
            }
        }
        val input = findViewById<EditText>(R.id.messageInput)
        if (input.text.toString() != state.createMessageState.message) input.setText(state.createMessageState.message)
        findViewById<Button>(R.id.sendButton).isEnabled =
            CharSequenceNotEmpty(state.createMessageState.message) && !state.createMessageState.sending
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_thread)
        findViewById<EditText>(R.id.messageInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                val input = findViewById<EditText>(R.id.messageInput)
                storeDispatcher.dispatch(EditMessageAction(s.toString(), input.selectionStart, input.selectionEnd))
            }
        })
        findViewById<Button>(R.id.sendButton).setOnClickListener {
            lifecycleScope.launch {
                val creating = messageThreadStore.state.createMessageState is ComposeState.CreateThread
                sendActionCreator.execute()
                // A new message that was sent opened its thread, which is then fetched.
                if (creating) replyActionCreator.sendReply(true)
            }
        }
        lifecycleScope.launch { messageThreadStore.stateFlow.collect { render(it) } }
        lifecycleScope.launch { ThreadFlagCollector(this@MessageThreadActivity, ChatAction.InitializeHistory(forceScrollToBottom = true)) }
        threadActionCreator.store.state = ThreadStoreState(ThreadState.Loaded(LoadedThread(ThreadKey(threadId))))
        threadActionCreator.dispatcher.dispatch(ReloadThreadAction(threadId))
    }

    companion object {
        const val KEY_THREAD_ID = "key.thread.id"
        const val KEY_INITIAL_MESSAGE_ID = "key.initial.message.id"
        const val KEY_CURRENT_USER_ID = "key.current.user.id"

        /** Request code under which callers open this screen for a result. */
        const val requestCode = 1001

        fun createIntent(context: Context, threadId: String, initialMessageId: String? = null): Intent =
            Intent(context, MessageThreadActivity::class.java)
                .putExtra(KEY_THREAD_ID, threadId)
                .putExtra(KEY_INITIAL_MESSAGE_ID, initialMessageId)
    }
}
