package com.welrerio.legacy.presentation.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import base.BaseActivity
import com.welrerio.domain.entity.MessageUser

/**
 * The users who reacted to one message ("key.message.id") of a thread ("key.thread.id").
 */
class MessageReactionUserActivity : BaseActivity() {

    /** Holds the users shown and the last page asked for. */
    class Presenter(private val onChanged: (List<MessageUser>) -> Unit) {
        val users = mutableListOf<MessageUser>()
        var page: Int = 0
            private set

        fun load(page: Int) {
            this.page = page
            onChanged(users)
        }
    }

    private lateinit var listAdapter: ArrayAdapter<String>

    val presenter = Presenter { users ->
        listAdapter.clear()
        listAdapter.addAll(users.map { it.name })
    }

    val threadId: String get() = intent.getStringExtra(KEY_THREAD_ID).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        setContentView(ListView(this).also { it.adapter = listAdapter })
        presenter.load(1)
    }

    companion object {
        const val KEY_THREAD_ID = "key.thread.id"
        const val KEY_MESSAGE_ID = "key.message.id"

        fun createIntent(context: Context, threadId: String, messageId: String): Intent =
            Intent(context, MessageReactionUserActivity::class.java)
                .putExtra(KEY_THREAD_ID, threadId)
                .putExtra(KEY_MESSAGE_ID, messageId)
    }
}
