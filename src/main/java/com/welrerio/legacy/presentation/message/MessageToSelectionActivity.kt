package com.welrerio.legacy.presentation.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.card.draft.CardDraft
import base.BaseActivity
import messaging.GroupMemberPresenter
import scroll.EndlessScrollListener
import com.welrerio.domain.entity.New

/**
 * Picks the colleagues a new message goes to. What the message carries comes in the
 * "key.colleague.selection.mode" extra ([MessageEntry]); a text to start the message with comes
 * in "key.initial.message".
 */
class MessageToSelectionActivity : BaseActivity() {

    val adapter = GroupMemberPresenter()

    val entry: MessageEntry
        get() = intent.getSerializableExtra(KEY_SELECTION_MODE) as? MessageEntry
            ?: MessageEntry.ForMessage(CardDraft(New()))

    val initialMessage: String? get() = intent.getStringExtra(KEY_INITIAL_MESSAGE)

    /** Searches the colleagues into [adapter]; set by the screen's injector. */
    lateinit var presenter: MessageToSelectionPresenter

    /** Asks the presenter for the next page as the list nears its end. */
    val scrollListener = object : EndlessScrollListener(30, 12) {
        override fun onLoadMore(page: Int) {
            presenter.loadUsers(page)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
    }

    companion object {
        const val KEY_SELECTION_MODE = "key.colleague.selection.mode"
        const val KEY_INITIAL_MESSAGE = "key.initial.message"
        const val KEY_INITIAL_TELVAVIA_IDS = "key.initial.telvavia.ids"

        /** The result code of a selection that was left without sending. */
        const val defaultCode = 0

        fun createIntent(context: Context, initialMessage: String?, telvaViaIds: ArrayList<String>?): Intent =
            Intent(context, MessageToSelectionActivity::class.java)
                .putExtra(KEY_INITIAL_MESSAGE, initialMessage)
                .putExtra(KEY_INITIAL_TELVAVIA_IDS, telvaViaIds)
    }
}
