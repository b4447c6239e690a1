package app.person.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.person.detail.TelvaViaHistoryViewModel
import app.util7.DateFormats
import com.welrerio.R

class TelvaViaHistoryItemBinding(
    bindingComponent: DataBindingComponent,
    view: View,
    dateText: TextView,
    messageText: TextView
) : BaseTelvaViaHistoryItemBinding(bindingComponent, view, dateText, messageText) {

    /**
     * Starts at 0, and nothing in this class calls invalidateAll on construction, so the first
     * bind waits for a setter or an outside invalidateAll.
     */
    private var mDirtyFlags = 0L

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun setPosition(position: Int?) {
        this.mPosition = position
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(52)
        requestRebind()
    }

    override fun setViewModel(viewModel: TelvaViaHistoryViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(122)
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            52 -> {
                setPosition(value as Int?)
                true
            }
            122 -> {
                setViewModel(value as TelvaViaHistoryViewModel?)
                true
            }
            else -> false
        }
    }

    override fun executeBindings() {
        var raw = 0L
        synchronized(this) {
            raw = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val position = this.mPosition
        val viewModel = this.mViewModel

        var formattedMessage: String? = null
        var formattedDate: String? = null

        // A null position unboxes to 0. A null view model leaves both strings null, which clears
        // both texts.
        if ((raw and 0x7L) != 0L) {
            val safePosition = ViewDataBinding.safeUnbox(position)
            if (viewModel != null) {
                // An index past the end of items throws here, so position must stay within items.
                formattedMessage = this.root.context.getString(
                    R.string.telvavia_history_eight_message_text,
                    viewModel.items[safePosition].name
                )
                formattedDate = DateFormats.formatDate(viewModel.items[safePosition].date)
            }
        }

        // Any of bits 1, 2 or 4 rewrites both texts, even when only one input changed.
        if ((raw and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, formattedDate)
            TextViewBindingAdapter.setText(this.messageText, formattedMessage)
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.separator, 3)
        }
    }
}
