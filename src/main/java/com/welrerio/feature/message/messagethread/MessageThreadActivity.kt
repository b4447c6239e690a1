package com.welrerio.feature.message.messagethread

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import base.BaseActivity
import screeninstance.ScreenInstanceId
import screeninstance.Dispatcher
import threadflux.MarkThreadReadAction
import threadflux.ReloadThreadAction
import threadstate.ThreadKey
import threadstate.LoadedThread
import threadstate.ThreadState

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

    val args: ThreadArgs by lazy { ThreadArgs(intent.getStringExtra(KEY_THREAD_ID).orEmpty()) }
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
    }

    /** Holds the screen's thread state. */
    class ThreadStore {
        var state: ThreadStoreState = ThreadStoreState(ThreadState.Loading)
    }

    data class ThreadStoreState(val threadState: ThreadState)

    val threadActionCreator: ThreadActionCreator by lazy {
        ThreadActionCreator(Dispatcher(event.ApiClient(), screenInstanceId))
    }
    val threadReloadActionCreator: ThreadActionCreator get() = threadActionCreator

    /** Asks the thread's store to load the thread again. */
    fun refreshThread() {
        threadActionCreator.dispatcher.dispatch(ReloadThreadAction(threadId))
    }

    /** Tells the thread's stores that the shown thread was read. */
    suspend fun markThreadRead() {
        threadActionCreator.dispatcher.dispatch(MarkThreadReadAction(threadId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { id = android.R.id.text1 })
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
