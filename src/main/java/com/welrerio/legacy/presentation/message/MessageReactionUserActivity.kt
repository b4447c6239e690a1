/*
 * Shows the users who reacted to one message as a plain list of names. The injected Presenter
 * fetches a page of reactions for the thread and message ids taken from the intent. It appends
 * each reaction's user to its accumulated list and hands the whole list to its onChanged callback.
 * showUsers replaces the adapter's contents with the names of the list it is given. The presenter
 * must be set before onCreate, which calls it at once; a lateinit property read unset throws.
 */
package com.welrerio.legacy.presentation.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import app.callbacks.applySchedulers
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.message.common.GroupRepository
import app.message3.ErrorAwareObserver
import base.BaseActivity
import com.welrerio.domain.entity.MessageReactionUser
import com.welrerio.domain.entity.MessageUser
import retrofit2.Response

/**
 * The users who reacted to one message ("key.message.id") of a thread ("key.thread.id").
 */
class MessageReactionUserActivity : BaseActivity() {

    /** Loads the users who reacted to the message, a page at a time, and hands each page's list to [onChanged]. */
    class Presenter(
        private val repository: GroupRepository,
        private val threadId: String,
        private val messageId: String,
        private val errorMessageHandler: ApiErrorMessageHandler,
        private val forceLogoutHandler: ForceLogoutHandler,
        private val onChanged: (List<MessageUser>) -> Unit,
    ) {
        /**
         * Grows across loads and is not cleared here, so each callback receives every user loaded
         * so far. For example, after pages 1 and 2 of 100 each, it holds up to 200 users.
         */
        val users = mutableListOf<MessageUser>()
        var page: Int = 0
            private set

        /** Pages are one-based, as the API takes them. */
        fun load(page: Int) {
            // Recorded when the request starts, so it holds the last page asked for whether or not
            // that load succeeds.
            this.page = page
            // Only the first callback acts. It treats the response as a list of reactions, and a
            // null body leaves both the list and onChanged untouched.
            val observer = ErrorAwareObserver(
                errorMessageHandler,
                forceLogoutHandler,
                { response ->
                    @Suppress("UNCHECKED_CAST")
                    (response as Response<List<MessageReactionUser>>).body()?.let { reactions ->
                        users += reactions.map { it.user }
                        onChanged(users)
                    }
                },
                { false },
                { false },
                { _, _ -> false },
                null,
            )
            // Asks for up to PAGE_SIZE (100) reactions of the given one-based page and subscribes
            // the observer above.
            applySchedulers(repository.api.fetchReactionUsers(threadId, messageId, page, PAGE_SIZE)).subscribe(observer)
        }
    }

    private lateinit var listAdapter: ArrayAdapter<String>

    /** Set by the activity's injector before onCreate. */
    lateinit var presenter: Presenter

    /**
     * An absent extra gives an empty id rather than null, and the same holds for messageId.
     */
    val threadId: String get() = intent.getStringExtra(KEY_THREAD_ID).orEmpty()

    val messageId: String get() = intent.getStringExtra(KEY_MESSAGE_ID).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        setContentView(ListView(this).also { it.adapter = listAdapter })
        // Starts at 1 because the pages this presenter requests are one-based.
        presenter.load(1)
    }

    /** Shows the users who reacted, by name. */
    fun showUsers(users: List<MessageUser>) {
        // Clearing first makes the rows match exactly the list passed in, which fits the presenter
        // handing over its whole cumulative list each time.
        listAdapter.clear()
        listAdapter.addAll(users.map { it.name })
    }

    companion object {
        const val KEY_THREAD_ID = "key.thread.id"
        const val KEY_MESSAGE_ID = "key.message.id"
        private const val PAGE_SIZE = 100

        fun createIntent(context: Context, threadId: String, messageId: String): Intent =
            Intent(context, MessageReactionUserActivity::class.java)
                .putExtra(KEY_THREAD_ID, threadId)
                .putExtra(KEY_MESSAGE_ID, messageId)
    }
}
