package common

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import com.welrerio.R

/** What an error row says, and what its retry button runs; no listener means no retry button. */
data class ListContent(
    @StringRes val messageTextId: Int,
    val retryListener: (() -> Unit)?,
)

/**
 * List row telling that part of a list failed to load, with a retry button when its content
 * has a retry listener.
 */
open class ErrorMessageModel : EpoxyModel<View>() {

    private var listContent: ListContent? = null

    fun listContent(content: ListContent): ErrorMessageModel {
        onMutation()
        listContent = content
        return this
    }

    override fun id(key: CharSequence?): ErrorMessageModel {
        super.id(key)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_list_error_message

    override fun bind(view: View) {
        val content = listContent ?: return
        view.findViewById<TextView>(R.id.messageText).setText(content.messageTextId)
        val retry = view.findViewById<Button>(R.id.retryButton)
        val listener = content.retryListener
        retry.visibility = if (listener != null) View.VISIBLE else View.GONE
        retry.setOnClickListener(listener?.let { onRetry -> View.OnClickListener { onRetry() } })
    }

    override fun unbind(view: View) {
        view.findViewById<Button>(R.id.retryButton).setOnClickListener(null)
    }

    // Rows with the same content are the same row for the list's diffing.
    override fun equals(other: Any?): Boolean =
        other is ErrorMessageModel && super.equals(other) && listContent?.messageTextId == other.listContent?.messageTextId &&
            (listContent?.retryListener == null) == (other.listContent?.retryListener == null)

    override fun hashCode(): Int =
        (super.hashCode() * 31 + (listContent?.messageTextId ?: 0)) * 31 + if (listContent?.retryListener != null) 1 else 0
}
