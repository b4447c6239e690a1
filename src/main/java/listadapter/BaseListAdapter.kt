package listadapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of rows, each telling its own view type. It draws the loading
 * and empty rows itself; subclasses create and bind their own types and hand every other type to
 * super.
 */
abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<ListItems.ListItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /** Replaces every row by the loading row. */
    open fun showLoading() {
        items.clear()
        items.add(ListItems.LoadingItem)
        notifyDataSetChanged()
    }

    /** Replaces every row by the empty row with the given picture and text. */
    fun setEmpty(drawableRes: Int, textRes: Int) {
        items.clear()
        items.add(ListItems.EmptyItem(drawableRes, textRes))
        notifyDataSetChanged()
    }

    /** Drops the loading row, keeping the rows already shown. */
    fun hideLoading() {
        if (items.remove(ListItems.LoadingItem)) notifyDataSetChanged()
    }

    /** Replaces every row by the empty row with a picture, a title and a message. */
    fun showEmptyState(drawableRes: Int, titleRes: Int, messageRes: Int = 0) {
        items.clear()
        items.add(ListItems.EmptyItem(drawableRes, titleRes, messageRes))
        notifyDataSetChanged()
    }

    /** Replaces every row by a retry row (the first page failed). */
    fun showRetry(retry: () -> Any?) {
        items.clear()
        items.add(ListItems.RetryItem(retry))
        notifyDataSetChanged()
    }

    /** Puts a retry row in place of the loading row after the rows shown (a later page failed). */
    fun setRetry(retry: () -> Any?) {
        items.remove(ListItems.LoadingItem)
        items.add(ListItems.RetryItem(retry))
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /** The list came into view; a subclass whose rows show times or states redraws them. */
    open fun onVisible() {}

    /** [clear] under the name the list screens call; a subclass may do more before the rows go. */
    open fun clearItems() = clear()

    /** Drops every row without redrawing; the caller adds the new rows and notifies. */
    fun clearData() {
        items.clear()
    }

    /** Puts the loading row after the rows shown. */
    fun showLoadingFooter() {
        items.remove(ListItems.LoadingItem)
        items.add(ListItems.LoadingItem)
        notifyDataSetChanged()
    }

    /** Replaces every row by the empty row with the given text (and picture and message, if any). */
    fun showEmptyView(textRes: Int, drawableRes: Int?, messageRes: Int?) {
        items.clear()
        items.add(ListItems.EmptyItem(drawableRes ?: 0, textRes, messageRes ?: 0))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ListItems.LOADING_VIEW_TYPE -> BaseViewHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                ))
            })
            ListItems.EMPTY_VIEW_TYPE -> BaseViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER
            })
            ListItems.RETRY_VIEW_TYPE -> BaseViewHolder(android.widget.Button(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                setText(com.welrerio.R.string.error_retry_text)
            })
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is ListItems.EmptyItem) {
            val textView = holder.itemView as TextView
            textView.setText(item.textRes)
            if (item.messageRes != 0) {
                textView.append("\n")
                textView.append(textView.context.getText(item.messageRes))
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableRes, 0, 0)
        } else if (item is ListItems.RetryItem) {
            holder.itemView.setOnClickListener { item.retry() }
        }
    }

    class BaseViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)
}
