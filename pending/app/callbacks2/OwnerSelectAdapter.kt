package app.callbacks2

import listadapter.BaseListAdapter
import listadapter.ListItems as ListStringHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity
import app.cache.ItemAdvancedSearchSelectOwnerBinding
import databinding.ItemAllUserBinding
import image.PortraitLoader
import app.navigation2.UserListItem
import app.solberex.screen.ActionRunnable
import app.dalvero.SubHeaderViewHolder
import app.ui.click.RowClickListener

/**
 * When item is false, user rows also show a subtitle. Clicking a user row returns that user to the
 * listener activity.
 */
class OwnerSelectAdapter(
    val item: Boolean,
    val listener: AdvancedSearchSelectOwnerActivity,
    val imageLoader: PortraitLoader,
) : BaseListAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View types match viewType: 1 is the all-users row, 2 a subheader, 3 a user row.
        val kind = getItemViewType(position)
        when (kind) {
            3 -> {val row = items[position] as UserItem
            val holder2 = holder as CardViewHolder
            val action = UserResultAction(this, 0, row)
            val user = row.user
            // The row binding's fields by position (see the advancedsearch mapper): radioButton is
            // the check mark, checkIcon the portrait, departmentNameText the name and nameText the
            // subtitle line.
            val binding = holder2.binding
            binding.radioButton.isChecked = user.selected
            holder2.itemView.setOnClickListener(RowClickListener(0, action))
            val entity = user.user
            val lastImageUpdateTime = entity.lastImageUpdateTime
            val id = entity.id
            holder2.listener.load(binding.checkIcon, id, lastImageUpdateTime)
            binding.departmentNameText.text = entity.name
            // Item is fixed for the adapter, so rows never switch between showing and hiding the
            // subtitle.
            if (!item) {
                val subtitle = user.subtitle()
                val userSubtitle = binding.nameText
                userSubtitle.text = subtitle
                userSubtitle.visibility = View.VISIBLE
            }
            }
            1 -> {val row = items[position] as AllUserItem
            val holder2 = holder as AllUserViewHolder
            val selected = row.selected
            val action = ActionRunnable(this, 1, row)
            holder2.binding.checkIcon.isChecked = selected
            holder2.binding.root.setOnClickListener(RowClickListener(0, action))
            }
            2 -> {val row = items[position] as SubHeaderItem
            val holder2 = holder as SubHeaderViewHolder
            holder2.binding.titleText.text = row.title
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /** Drops the loading row once a page request ends. */
    fun finishLoading() {
        if (items.remove(ListStringHelper.LoadingItem)) notifyDataSetChanged()
    }

    /**
     * Only resets the flags. The caller must notify the adapter to redraw the check states.
     */
    fun clearSelections() {
        items.forEach {
            if (it is AllUserItem) {
                it.selected = false
            } else if (it is UserItem) {
                it.user.selected = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> AllUserViewHolder(
                ItemAllUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
            2 -> SubHeaderViewHolder.Factory.create(parent)
            3 -> CardViewHolder(
                ItemAdvancedSearchSelectOwnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ), imageLoader
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    class SubHeaderItem(val title: String) : ListStringHelper.ListItem {
        /**
         * The value returned here must match the case in onBindViewHolder and onCreateViewHolder.
         */
        override val viewType: Int = 2
    }

    class UserItem(val user: UserListItem) : ListStringHelper.ListItem {
        override val viewType: Int = 3
    }

    class AllUserItem : ListStringHelper.ListItem {
        var selected = false
        override val viewType: Int = 1
    }

    class AllUserViewHolder(val binding: ItemAllUserBinding) : RecyclerView.ViewHolder(binding.root)
}
