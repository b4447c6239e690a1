/*
 * Shows message users as checkable rows, with each user wrapped in a row item of view type 1,
 * while other view types fall back to the base adapter. Callers append users with addUsers.
 * updateUserChecked sets one user's checked flag on its model and redraws only that row. Each
 * row's click goes to a listener built from an event handler aimed at this adapter plus the row's
 * model. The check box only mirrors the model's checked flag.
 */
package app.message.common

import adapter.BaseListAdapter
import listadapter.ListItems
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import actions.EventHandler
import app.capture.setting.FrontDetailClickListener
import image.PortraitLoader
import binding.ItemEditableMessageUserBinding
import com.welrerio.R

class EditableMessageUserAdapter(private val legacyImageLoader: PortraitLoader) : BaseListAdapter() {

    var owner: Any? = null

    /**
     * This appends rather than replaces, so passing the same list twice shows each user twice, and
     * then the whole list is redrawn.
     */
    fun addUsers(source: List<MessageUserModel>) {
        val list = ArrayList<MentionableUserItem>(source.size)
        source.forEach { list.add(MentionableUserItem(it)) }
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only the first row whose user id matches is changed and redrawn; if no row matches, nothing
     * changes and nothing is redrawn.
     */
    fun updateUserChecked(userId: String, checked: Boolean) {
        items.forEachIndexed { index, item ->
            if (item is MentionableUserItem && item.messageUserModel.messageUser.userId == userId) {
                item.messageUserModel.checked = checked
                notifyItemChanged(index)
                return
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // view type of a mentionable user row
            1 -> {
                val item = items[position] as MentionableUserItem
                val viewHolder = holder as MentionableUserViewHolder
                // The listener is rebuilt on every bind so that a recycled row reports the model
                // it shows now, not the one it showed before.
                viewHolder.itemView.setOnClickListener(FrontDetailClickListener(EventHandler(kind = 11, target = this), 1, item.messageUserModel))
                // This one flag greys out the row, the name line and the department line together.
                val enable = !item.messageUserModel.disabled
                viewHolder.itemView.isEnabled = enable
                val messageUser = item.messageUserModel.messageUser
                val userId = messageUser.userId
                viewHolder.binding.apply {
                    legacyImageLoader.loadPortraitRaw(userIcon, userId, null)
                    department.text = messageUser.name
                    department.isEnabled = enable
                    // A hidden department line is GONE, so the row keeps no space for it.
                    if (item.messageUserModel.showDepartment) {
                        title.text = messageUser.udepartmentName
                        title.visibility = View.VISIBLE
                        title.isEnabled = enable
                    } else {
                        title.visibility = View.GONE
                    }
                    checkBox.isChecked = item.messageUserModel.checked
                    // The box ignores taps; selection goes through the row click, and the box
                    // changes when updateUserChecked rebinds the row.
                    checkBox.isClickable = false
                }
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // This must match MentionableUserItem's view type of 1, because bind casts both the
            // item and the holder on that type.
            1 -> {
                val binding: ItemEditableMessageUserBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_editable_message_user, parent, false, null
                )
                MentionableUserViewHolder(binding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    class MentionableUserItem(val messageUserModel: MessageUserModel) : ListItems.ListItem {
        override val viewType: Int get() = 1
    }

    class MentionableUserViewHolder(
        val binding: ItemEditableMessageUserBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface OnUserClickListener {
        fun onMemberSelected(messageUserModel: MessageUserModel)
    }
}
