/*
 * Turns thread rows into message-thread list cells: onCreateViewHolder builds a
 * MessageThreadViewHolder for the thread view type and hands other types to BaseListAdapter, and
 * onBindViewHolder fills the cell from the ThreadItem's ThreadModel. The representative reply, or
 * the representative message when there is no reply, decides how the participant names, preview
 * text and icon are shown. Clicks go to the ThreadClickListener given to the constructor.
 */
package com.welrerio.legacy.presentation.message

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R
import com.welrerio.domain.entity.JoiningUserSystemMessage
import com.welrerio.domain.entity.MailTaggingTaskAddUserSystemMessage
import com.welrerio.domain.entity.MailTaggingTaskRequestSystemMessage
import com.welrerio.domain.entity.UserMessage
import databinding.ItemMessageThreadBinding
import app.util7.DateFormats
import listadapter.BaseListAdapter
import listadapter.ListItems.ListItem
import listutil.ListUtils
import data.local.MeRepository
import messagescreen.MessageThreadViewHolder
import messaging.GroupRepository
import thread.ThreadModel
import app.user.UserUseCase
import viewext.setHighlighted

/**
 * View type reported by every ThreadItem; onCreateViewHolder and onBindViewHolder handle only this
 * value themselves and pass any other to the base class.
 */
private const val VIEW_TYPE_THREAD = 1

class MessageListAdapter(
    val listener: ThreadClickListener,
    val userUseCase: UserUseCase,
    val messageUseCase: GroupRepository,
    val meLocalDataSource: MeRepository
) : BaseListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_THREAD -> MessageThreadViewHolder(
                ItemMessageThreadBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                userUseCase,
                messageUseCase,
                meLocalDataSource
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Rebinds every row when the list becomes visible, so each cell re-reads its ThreadModel and
     * the current user.
     */
    override fun onVisible() {
        super.onVisible()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_THREAD -> {
                // These casts rely on the thread view type being paired with ThreadItem and with
                // the holder built in onCreateViewHolder.
                val item = items[position] as ThreadItem
                val vh = holder as MessageThreadViewHolder
                val model = item.model
                val itemView = vh.itemView
                itemView.setOnClickListener { listener.onThreadClicked(model) }
                val systemUserName = itemView.context.getString(R.string.message_systemuser_name)
                val thread = model.thread
                // A reply, when present, is previewed in place of the representative message; a
                // null here matches no branch below, so only the date and highlight get set.
                val message = thread.representativeReply ?: thread.representativeMessage
                val binding = vh.binding
                when (message) {
                    is UserMessage -> {
                        // Names come from the model's users, or from the thread's joined users
                        // when that list is empty, capped at the first 20.
                        val names = (if (model.users.isEmpty()) thread.joinedUsers else model.users)
                            .take(20)
                            .map { it.name }
                        // The system user leads the list whenever the thread's representative
                        // message is a bulk-mail review request, even if the previewed reply is a
                        // user message.
                        val displayNames =
                            if (thread.representativeMessage is MailTaggingTaskRequestSystemMessage) {
                                listOf(systemUserName) + names
                            } else {
                                names
                            }
                        binding.userNames.text = ListUtils.formatNames(displayNames) { it }
                        // A message without an author loads the icon for an empty user id.
                        vh.userUseCase.loadIcon(message.author?.userId ?: "", binding.userIcon)
                        // Preview prefix: own messages get the localized "me" label, a thread with
                        // exactly two joined users shows the bare text, and any other thread
                        // prefixes the author name, e.g. "Bob: hi"; a missing author gives ": hi".
                        val text = when {
                            message.author?.userId == vh.meLocalDataSource.getMe().user.id ->
                                "${itemView.context.getString(R.string.message_list_sender_me_text)}: ${message.text}"
                            thread.joinedUsers.size == 2 -> message.text
                            else -> "${message.author?.name ?: ""}: ${message.text}"
                        }
                        binding.lastMessageText.text = text
                    }
                    is MailTaggingTaskRequestSystemMessage -> {
                        val displayNames = listOf(systemUserName) +
                            (if (model.users.isEmpty()) thread.joinedUsers else model.users)
                                .take(20)
                                .map { it.name }
                        binding.userNames.text = ListUtils.formatNames(displayNames) { it }
                        val context = itemView.context
                        // Multi-line preview: a header with the triggering user's name, then
                        // purpose and deadline sections framed by "---" lines and separated by
                        // blank lines, then the footer.
                        binding.lastMessageText.text = listOf(
                            context.getString(
                                R.string.message_exchange_review_request_for_bulk_email_header_text,
                                message.triggerUser.name
                            ),
                            "",
                            "",
                            "---",
                            context.getString(R.string.message_exchange_review_request_for_bulk_email_purpose_title_text),
                            "---",
                            message.mailPurpose,
                            "",
                            "",
                            "---",
                            context.getString(R.string.message_exchange_review_request_for_bulk_email_deadline_title_text),
                            "---",
                            // FORMAT_SHOW_TIME | FORMAT_SHOW_YEAR | FORMAT_SHOW_DATE | FORMAT_ABBREV_ALL
                            DateUtils.formatDateTime(context, message.deadline.time, 524309),
                            "",
                            "",
                            context.getString(R.string.message_exchange_review_request_for_bulk_email_footer_text)
                        ).joinToString("\n")
                        binding.userIcon.setImageResource(2131231435)
                    }
                    is JoiningUserSystemMessage, is MailTaggingTaskAddUserSystemMessage ->
                        throw IllegalStateException(
                            "Type of this message must be UserMessage or MailTaggingTaskRequestSystemMessage."
                        )
                }
                // Date and highlight are set for every thread row, whichever message branch ran.
                binding.lastUpdateDate.text = DateFormats.format(thread.lastUpdatedDate)
                vh.setHighlighted(!thread.unread)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    class ThreadItem(val model: ThreadModel) : ListItem {
        override val viewType: Int
            get() = VIEW_TYPE_THREAD
    }

    /**
     * Receives the ThreadModel of the clicked row; the click handler is set again on each bind, so
     * it refers to the item currently bound.
     */
    interface ThreadClickListener {
        fun onThreadClicked(model: ThreadModel)
    }
}
