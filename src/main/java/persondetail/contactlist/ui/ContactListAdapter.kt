package persondetail.contactlist.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import persondetail.contactlist.PersonContactListBinder
import personcontact.list.PersonContactListItemViewProperty

/**
 * The contacts with one person: a row per contact (its title, or caption, and its message thread
 * count), and a loading row at the end while the next page loads.
 */
class ContactListAdapter(
    val context: Context,
    val leanUser: Boolean,
    val useCase: PersonContactListBinder,
    val stringResolver: ReactionState.ReactionResolver,
    val threadCountStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A contact row. */
    class ContactItem {
        lateinit var viewProperty: PersonContactListItemViewProperty
        val item: PersonContactListItemViewProperty get() = viewProperty
    }

    /** The row shown while a page loads. */
    object LoadingItem

    val items: MutableList<Any> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is ContactItem) TYPE_CONTACT else TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == TYPE_CONTACT) TextView(parent.context).apply { setPadding(32, 24, 32, 24) } else ProgressBar(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = items[position] as? ContactItem ?: return
        val property = row.item
        val name = property.personContact.title ?: property.personContact.caption.orEmpty()
        (holder.itemView as TextView).text =
            if (property.isMessageThreadCountVisible) "$name  ${property.messageThreadCountText}" else name
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Adds the loading row at the end, once. */
    fun showLoading() {
        if (items.lastOrNull() !== LoadingItem) {
            items.add(LoadingItem)
            notifyItemInserted(items.size - 1)
        }
    }

    fun showLoadingItem() = showLoading()

    companion object {
        private const val TYPE_CONTACT = 0
        private const val TYPE_LOADING = 1
    }
}
