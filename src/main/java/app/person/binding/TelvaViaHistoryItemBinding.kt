/*
 * Binds one history row from UserListViewModel.relatedUsers. The entry at the stored index
 * supplies a formatted date for titleText and a message built from the person's name for
 * subtitleText. setBadgeCount stores that index and setBadgeModel stores the view model. Each
 * setter sets a dirty bit and requests a rebind, and executeBindings takes and clears the bits
 * under this object's lock.
 */
package app.person.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.personhistory.UserListViewModel
import app.util7.DateFormats
import com.welrerio.R

class TelvaViaHistoryItemBinding(
    bindingComponent: DataBindingComponent?,
    view: View,
    dateText: TextView,
    messageText: TextView
) : BadgeBinding(bindingComponent, view, dateText, messageText) {

    /** The form the data binder mapper calls: the two texts are found in [view] by id. */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, view.findViewById(R.id.dateText), view.findViewById(R.id.messageText))

    /**
     * Starts at zero, and no init here calls invalidateAll, so hasPendingBindings stays false
     * until a setter or invalidateAll runs.
     */
    private var mDirtyFlags = 0L

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the pending bits with the full-refresh bit 4, which alone passes the 0x7
            // test in executeBindings.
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

    /**
     * The value is used as an index into relatedUsers, and a null value unboxes to 0.
     */
    override fun setBadgeCount(position: Int?) {
        this.mBadgeCount = position
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(52)
        requestRebind()
    }

    override fun setBadgeModel(viewModel: UserListViewModel?) {
        this.mBadgeModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(122)
        requestRebind()
    }

    /**
     * Ids 52 and 122 route to the two setters, matching the ids they notify. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            52 -> {
                setBadgeCount(value as Int?)
                true
            }
            122 -> {
                setBadgeModel(value as UserListViewModel?)
                true
            }
            else -> false
        }
    }

    /**
     * Reading and resetting the flags under the lock means a setter that runs meanwhile marks a
     * new rebind instead of being lost.
     */
    override fun executeBindings() {
        var raw = 0L
        synchronized(this) {
            raw = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val position = this.mBadgeCount
        val viewModel = this.mBadgeModel

        var formattedMessage: String? = null
        var formattedDate: String? = null

        // Any of bits 1, 2 or 4 triggers a refresh. With no view model, both texts are cleared.
        if ((raw and 0x7L) != 0L) {
            val safePosition = ViewDataBinding.safeUnbox(position)
            if (viewModel != null) {
                // An index past the end of the list throws here, so position must stay within it.
                // A card without a date leaves the date text empty.
                formattedMessage = this.root.context.getString(
                    R.string.telvavia_history_eight_message_text,
                    viewModel.relatedUsers[safePosition].personName
                )
                formattedDate = viewModel.relatedUsers[safePosition].date?.let { DateFormats.formatDate(it) }
            }
        }

        if ((raw and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, formattedDate)
            TextViewBindingAdapter.setText(this.subtitleText, formattedMessage)
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.separator, 3)
        }
    }
}
