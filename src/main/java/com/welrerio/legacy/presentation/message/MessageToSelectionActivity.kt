package com.welrerio.legacy.presentation.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.card.draft.CardDraft
import app.message.model.MessageTelvaVia
import app.toolbar.addMenuItemWithAction
import app.toolbar.setNavigationClickAction
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.New
import databinding.MessageToSelectionBinding
import messaging.GroupMemberPresenter
import messaging.MessageThreadIntents
import messaging.MessageUserModel
import scroll.EndlessScrollListener

/**
 * Picks the colleagues a new message goes to. What the message carries comes in the
 * "key.colleague.selection.mode" extra ([MessageEntry]); a text to start the message with comes
 * in "key.initial.message". Done opens the new message's thread screen with the chosen colleagues.
 */
class MessageToSelectionActivity : BaseActivity(), GroupMemberPresenter.MessageUserSelectedListener {

    val adapter = GroupMemberPresenter()

    lateinit var binding: MessageToSelectionBinding

    val entry: MessageEntry
        get() = intent.getSerializableExtra(KEY_SELECTION_MODE) as? MessageEntry
            ?: MessageEntry.ForMessage(CardDraft(New()))

    val initialMessage: String? get() = intent.getStringExtra(KEY_INITIAL_MESSAGE)

    val initialTelvaViaIds: List<String>? get() = intent.getStringArrayListExtra(KEY_INITIAL_TELVAVIA_IDS)

    /** Searches the colleagues into [adapter]; set by the screen's injector. */
    lateinit var presenter: MessageToSelectionPresenter

    /** Opens the thread screen a new message is written in; set by the screen's injector. */
    lateinit var messageModuleRouter: MessageThreadIntents

    /** Asks the presenter for the next page as the list nears its end. */
    val scrollListener = object : EndlessScrollListener(30, 12) {
        override fun onLoadMore(page: Int) {
            presenter.loadUsers(page)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageToSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { finish() }
        binding.toolbar.addMenuItemWithAction(R.drawable.ic_done, getString(R.string.message_to_selection_done_button_text)) {
            openMessageInput()
        }
        adapter.listener = this
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        if (::presenter.isInitialized) presenter.loadUsers(0)
    }

    override fun onMessageUserSelected(messageUserModel: MessageUserModel) {
        // A tap flips the row's selection.
        presenter.updateSelection(messageUserModel.messageUser, !messageUserModel.checked)
    }

    /**
     * A new message goes on in the thread screen with the chosen colleagues as its recipients; its
     * result goes to whoever opened this screen, so this one closes.
     */
    fun openMessageInput() {
        val draft = (entry as? MessageEntry.ForMessage)?.inputtingMessage ?: return
        val newMessage = draft.card
        newMessage.selectedUsers.clear()
        newMessage.selectedUsers.addAll(presenter.joinedUsers)
        val intent = messageModuleRouter.createIntent(
            newMessage,
            initialMessage ?: draft.note,
            initialTelvaViaIds ?: draft.items.filterIsInstance<MessageTelvaVia>().map { it.telvaViaId },
        )
        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        startActivity(intent)
        finish()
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
