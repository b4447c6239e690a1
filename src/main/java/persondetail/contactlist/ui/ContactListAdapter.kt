package persondetail.contactlist.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import com.welrerio.R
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

    /** The only row when there is nothing to list, or when the list failed (tap to retry). */
    class MessageItem(@DrawableRes val icon: Int, @StringRes val text: Int, val retry: View.OnClickListener?)

    val items: MutableList<Any> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is LoadingItem) TYPE_LOADING else TYPE_CONTACT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == TYPE_CONTACT) TextView(parent.context).apply { setPadding(32, 24, 32, 24) } else ProgressBar(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row is a progress bar with nothing to bind.
        if (items[position] is LoadingItem) return
        val message = items[position] as? MessageItem
        if (message != null) {
            (holder.itemView as TextView).apply {
                setText(message.text)
                setCompoundDrawablesWithIntrinsicBounds(0, message.icon, 0, 0)
                setOnClickListener(message.retry)
            }
            return
        }
        (holder.itemView as TextView).apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setOnClickListener(null)
        }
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

    /** Drops the loading row, if shown. */
    fun hideLoading() {
        if (items.lastOrNull() === LoadingItem) {
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
        }
    }

    fun showEmpty(@DrawableRes icon: Int, @StringRes text: Int) = showMessage(MessageItem(icon, text, null))

    fun showError(retry: View.OnClickListener) =
        showMessage(MessageItem(0, R.string.error_api_unknown_error_text, retry))

    fun showNetworkError(retry: View.OnClickListener) =
        showMessage(MessageItem(0, R.string.error_api_network_error_text, retry))

    private fun showMessage(item: MessageItem) {
        items.clear()
        items.add(item)
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_CONTACT = 0
        private const val TYPE_LOADING = 1
    }
}
