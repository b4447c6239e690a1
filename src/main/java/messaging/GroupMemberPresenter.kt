/*
 * The adapter shows the rows of items in order, then one footer row when footer is not null. A
 * position below items.size is a user row and any later position is the footer. Its rows are a
 * CheckedTextView or TextView built in code, and binding reaches them by casting itemView. Methods
 * that change items or footer redraw the whole list with notifyDataSetChanged. updateUserChecked
 * redraws only the matching rows, and clearSelection redraws nothing.
 */
package messaging

import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of users a message can go to: one checkable row per user, and below them at most one
 * footer row (loading, retry, or an empty notice). A tap on a user row goes to [listener] and
 * [owner].
 */
class GroupMemberPresenter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface MessageUserSelectedListener {
        fun onMessageUserSelected(messageUserModel: MessageUserModel)
    }

    interface OnUserClickListener {
        fun onMemberSelected(messageUserModel: MessageUserModel)
    }

    /** What the footer row shows. */
    sealed class Footer {
        object Loading : Footer()
        class Retry(val retry: () -> Any?) : Footer()
        class Empty(val iconRes: Int, val textRes: Int) : Footer()
    }

    var listener: MessageUserSelectedListener? = null
    var owner: OnUserClickListener? = null

    /**
     * Changing this list directly sends no notification; the adapter's methods notify for you.
     */
    val items: MutableList<MessageUserModel> = mutableListOf()

    /**
     * The footer changes only through setFooter, reset and setItems, so every change is followed
     * by a redraw.
     */
    var footer: Footer? = null
        private set

    /**
     * For example, 5 users and a footer give 6 rows, and the footer sits at position 5.
     */
    override fun getItemCount(): Int = items.size + if (footer != null) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_USER else TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == TYPE_USER) CheckedTextView(parent.context) else TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These paddings are raw pixels and do not scale with screen density.
        view.setPadding(32, 24, 32, 24)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) {
            val model = items[position]
            (holder.itemView as CheckedTextView).apply {
                // The department is appended only when showDepartment is set and the name is
                // non-empty, giving text like "Name (Sales)".
                text = if (model.showDepartment && model.messageUser.udepartmentName.isNotEmpty()) {
                    "${model.messageUser.name} (${model.messageUser.udepartmentName})"
                } else {
                    model.messageUser.name
                }
                isChecked = model.checked
                // A disabled view does not pass clicks to its click listener, so disabled users
                // cannot be picked.
                isEnabled = !model.disabled
                // The listener is set again on every bind so that a recycled view reports the
                // model it now shows. On each tap listener is called first, then owner.
                setOnClickListener {
                    listener?.onMessageUserSelected(model)
                    owner?.onMemberSelected(model)
                }
            }
        } else {
            val text = holder.itemView as TextView
            text.gravity = Gravity.CENTER
            // Each branch sets the text, the click listener and the drawable, because a recycled
            // footer view may still hold another footer's values.
            when (val footer = footer) {
                is Footer.Loading -> { text.text = "…"; text.setOnClickListener(null); text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0) }
                is Footer.Retry -> { text.setText(android.R.string.ok); text.setOnClickListener { footer.retry() }; text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0) }
                is Footer.Empty -> { text.setText(footer.textRes); text.setOnClickListener(null); text.setCompoundDrawablesWithIntrinsicBounds(0, footer.iconRes, 0, 0) }
                null -> Unit
            }
        }
    }

    /** Removes every row. */
    fun reset() {
        items.clear()
        footer = null
        notifyDataSetChanged()
    }

    fun clear() = reset()

    /** Unticks every row; [refresh] draws them again. */
    fun clearSelection() {
        // Only the flags change; until refresh is called the rows still show their old ticks.
        items.forEach { it.checked = false }
    }

    /** Draws every row again. */
    fun refresh() = notifyDataSetChanged()

    fun clearItems() = reset()

    /**
     * The list is replaced and the footer is dropped.
     */
    fun setItems(users: List<MessageUserModel>) {
        items.clear()
        items.addAll(users)
        footer = null
        notifyDataSetChanged()
    }

    /**
     * The footer is kept, and the new users appear above it.
     */
    fun addUsers(users: List<MessageUserModel>) {
        items.addAll(users)
        notifyDataSetChanged()
    }

    fun showLoading() = setFooter(Footer.Loading)

    fun removeLoading() {
        // Only a Loading footer is removed; a Retry or Empty footer stays.
        if (footer is Footer.Loading) setFooter(null)
    }

    /** [removeLoading] under the name the selection list's consumer calls. */
    fun hideLoading() = removeLoading()

    fun showRetry(retry: () -> Any?) = setFooter(Footer.Retry(retry))

    fun showEmpty(iconRes: Int, textRes: Int) = setFooter(Footer.Empty(iconRes, textRes))

    /** Marks the user's row as checked or not. */
    fun updateUserChecked(userId: String, checked: Boolean) {
        // Every row with this userId is updated, not just the first one, and each changed position
        // is notified on its own.
        items.forEachIndexed { index, model ->
            if (model.messageUser.userId == userId) {
                model.checked = checked
                notifyItemChanged(index)
            }
        }
    }

    fun updateSelection(userId: String, selected: Boolean) = updateUserChecked(userId, selected)

    private fun setFooter(footer: Footer?) {
        this.footer = footer
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_USER = 0
        private const val TYPE_FOOTER = 1
    }
}
