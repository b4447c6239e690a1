/*
 * Shows message users as read-only rows on the joining user screen, with each user wrapped in a
 * row item of view type 1, while other view types go to the base adapter. Callers append users
 * with addUsers. Each bound row gets a click handler built from an action dispatcher aimed at this
 * adapter plus the row's model. The screen reference is shared by activity and listener, which
 * read and write the same field.
 */
package app.message.common

import adapter.BaseListAdapter
import listadapter.ListItems
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.ClickHandler
import app.handlers.ActionDispatcher
import image.PortraitLoader
import binding.ItemMessageUserBinding
import com.welrerio.R
import com.welrerio.legacy.presentation.message.JoiningUserActivity

class MessageUserAdapter(private val legacyImageLoader: PortraitLoader) :
    BaseListAdapter() {

    /**
     * Must be set, directly or through listener, before it is read, or Kotlin throws for an
     * uninitialized lateinit property.
     */
    lateinit var activity: JoiningUserActivity

    /** The screen the rows report to, under the name the joining user screen sets. */
    var listener: JoiningUserActivity
        get() = activity
        set(value) {
            activity = value
        }

    /**
     * Appends to the rows already shown and then redraws the whole list, with no check for users
     * already present.
     */
    fun addUsers(source: List<MessageUserModel>) {
        val list = ArrayList<MentionableUserItem>(source.size)
        source.forEach { list.add(MentionableUserItem(it)) }
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // view type of a mentionable user row
            1 -> {
                val item = items[position] as MentionableUserItem
                val viewHolder = holder as MessageUserViewHolder
                // The handler is rebuilt on every bind so a recycled row carries its current
                // model.
                viewHolder.itemView.setOnClickListener(ClickHandler(ActionDispatcher(8, this), item.messageUserModel))
                // A disabled user greys out the row and both text lines from this single flag.
                val enable = !item.messageUserModel.disabled
                viewHolder.itemView.isEnabled = enable
                viewHolder.binding
                    .apply {
                        val messageUser = item.messageUserModel.messageUser
                        val userId = messageUser.userId
                        legacyImageLoader.loadPortraitRaw(userIcon, userId, null)
                        department.text = messageUser.name
                        department.isEnabled = enable
                        if (item.messageUserModel.showDepartment) {
                            // In this layout the view named name shows the department name, while
                            // the view named department shows the user's name.
                            name.text = messageUser.udepartmentName
                            name.visibility = View.VISIBLE
                            name.isEnabled = enable
                        } else {
                            name.visibility = View.GONE
                        }
                    }
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // This must match MentionableUserItem's view type of 1, because bind casts the holder
            // to MessageUserViewHolder on that type.
            1 -> {
                val binding: ItemMessageUserBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_message_user, parent, false, null
                )
                MessageUserViewHolder(binding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * This is a separate class from the editable adapter's item of the same name, though both
     * report view type 1.
     */
    class MentionableUserItem(val messageUserModel: MessageUserModel) : ListItems.ListItem {
        override val viewType: Int get() = 1
    }

    class MessageUserViewHolder(
        val binding: ItemMessageUserBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
