package app.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R
import com.welrerio.feature.contactdetail.MellaFenActivity
import app.navigation2.UserListItem
import app.databinding2.UserItemBindingBase
import o80.BaseListAdapter
import listadapter.ListItems
import image.PortraitLoader
import androidx.databinding.DataBindingUtil

/**
 * Rows of view type 1 are UserItem rows bound here; every other view type is left to
 * BaseListAdapter.
 */
class ColleagueAdapter(
    val hideSubText: Boolean,
    val listener: MellaFenActivity,
    val imageLoader: PortraitLoader
) : BaseListAdapter() {

    /** Tells the list that every row it holds now was inserted. */
    fun notifyRangeInserted() = notifyItemRangeInserted(0, itemCount)

    //:: region Override

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewType = getItemViewType(position)
        // Type 1 must match UserItem.getViewType and the branch in onCreateViewHolder, or the
        // casts below fail.
        if (viewType == 1) {
            val colleagueItem = items[position] as UserItem
            val colleagueViewHolder = holder as ContactViewHolder
            val userModel = colleagueItem.userModel
            // A click flips this row's checked state through the activity's selection view model.
            val onClick = SelectColleagueAction(this, userModel)
            val binding = colleagueViewHolder.binding
            // The checked state is set on every bind, so a recycled row does not keep the previous
            // user's checkbox.
            binding.checkbox.isChecked = userModel.expanded
            colleagueViewHolder.itemView.setOnClickListener { onClick() }
            val user = userModel.user
            colleagueViewHolder.item.load(binding.userIcon, user.id, user.lastImageUpdateTime)
            binding.userNameText.text = user.name
            if (!hideSubText) {
                binding.departmentNameText.text = userModel.departmentName
                binding.departmentNameText.visibility = View.VISIBLE
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        if (viewType == 1) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<UserItemBindingBase>(
                    inflater,
                    R.layout.contact_detail_item_colleague_select,
                    parent,
                    false)
            ContactViewHolder(
                    binding,
                    imageLoader)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    //:: region Wrapper

    class UserItem(
        val userModel: UserListItem
    ) : ListItems.ListItem {

        override val viewType: Int get() = 1
    }

    //:: endregion
}
