package app.information

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.welrerio.R
import com.welrerio.domain.entity.Information
import com.welrerio.feature.information.InformationListActivity

import databinding.ItemInformationBinding

import listadapter.ListItems as AbstractListAdapter
import o80.BaseListAdapter

import app.toolbar.setHighlighted

class InformationListAdapter(val listener: InformationListActivity.OnInformationClick) : BaseListAdapter() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val listItem = items[position] as AbstractListAdapter.ListItem
        // Only an InformationItem paired with an InformationItemViewHolder is bound here. Any
        // other item and holder combination falls back to the base adapter.
        if (listItem is InformationItem && viewHolder is InformationItemViewHolder) {
            val information = listItem.information
            // A new listener is set on every bind, so a recycled row reports the item it now
            // shows, not the one it held before.
            viewHolder.itemView.setOnClickListener(InformationClickListener(viewHolder, listener, information))
            val binding = viewHolder.binding
            binding.title.text = information.viewTitle
            binding.date.text = information.viewDateString
            viewHolder.setHighlighted(information.isRead)
        } else {
            super.onBindViewHolder(viewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 14 matches InformationItem.getViewType. Every other view type is created by the base
        // adapter.
        if (viewType == 14) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_information, parent, false)
            val root = view as LinearLayout
            // missingId always names the child being looked up, so the exception reports the first
            // required view that is absent. The icon must exist but is not kept in the binding.
            var missingId = R.id.date
            val date = ViewBindings.findChildViewById<TextView>(view, R.id.date)
            if (date != null) {
                missingId = R.id.notification_welrerio_icon
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.notification_welrerio_icon) != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    if (title != null) {
                        return InformationItemViewHolder(ItemInformationBinding(root, date, title))
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    class InformationItem(val information: Information) : AbstractListAdapter.ListItem {

        // View type handled by onCreateViewHolder
        override val viewType: Int
            get() = 14
    }
}
