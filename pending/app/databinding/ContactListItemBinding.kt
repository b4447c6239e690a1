/*
 * Fills one contact row from a ContactListItemViewProperty. It turns the row's texts, visibility
 * toggles, contact-type resources and start and end dates into view state. setViewModel and
 * invalidateAll only record bits in mDirtyFlags under a lock and ask for a rebind. executeBindings
 * later takes and clears those bits and, if 0x1 or 0x2 was set, writes every bound view in one
 * pass. The phone number is the one view gated twice, by isPhoneNumberEnabled and by its own
 * VisibleText. With a null view model every text is cleared and every toggled view hidden, except
 * spaceRight, which is shown.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter as TextBinder
import androidx.databinding.DataBindingComponent
import com.welrerio.R
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ContactListItemOwner
import app.util7.DateFormats
import app.model.company.ContactListItemViewProperty
import text.StringConcat
import app.toolbar.ViewExtensions

class ContactListItemBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    spaceRight: Space,
    name: TextView,
    department: TextView,
    logo: ImageView,
    audience: TextView,
    divider: View,
    phoneNumber: TextView,
    mail: TextView,
    mCompanyName: TextView,
    mPoint: ImageView,
    feedContainer: ConstraintLayout,
    dateTime: TextView,
    statusContainer: ConstraintLayout,
    statusFrom: TextView,
    statusMessage: TextView,
    statusIcon: ImageView,
    statusFooter: TextView
) : PersonDetailBindingBase(bindingComponent, root, spaceRight, name, department, logo, audience,
	divider, phoneNumber, mail, mCompanyName, mPoint, feedContainer, dateTime, statusContainer, statusFrom,
	statusMessage, statusIcon, statusFooter) {

    /**
     * Pending work as bits: 0x1 after setViewModel, 0x2 after invalidateAll, read and written only
     * inside synchronized(this). Bits 0x4 and 0x8 are set only on executeBindings' local copy,
     * never here.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    companion object {
        // Views that carry an id but no binding expression
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.contactItem, 18)
            viewsWithIds.put(R.id.obvaTecLayout, 19)
            viewsWithIds.put(R.id.likeIcon, 20)
            viewsWithIds.put(R.id.messageThreadCountIcon, 21)
        }
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing it in, which drops a pending 0x1 without
     * loss, since 0x2 alone passes the 0x3 test and rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so false reports that no field change needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        return false
    }

    /**
     * Only bits 0x1 and 0x2 ever reach mDirtyFlags, so this is true from a setViewModel or
     * invalidateAll call until the next executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only id 123 is accepted; other ids return false. A null value is allowed, but a non-null
     * value of another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 123 is the binding id of the view model variable
        if (123 == variableId) {
            setViewModel(variable as ContactListItemViewProperty?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The bit is set before requestRebind so that the scheduled executeBindings sees 0x1.
     */
    override fun setViewModel(item: ContactListItemViewProperty?) {
        this.viewModel = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(123)
        super.requestRebind()
    }

    /**
     * Snapshots and clears the flags in one locked step, so a setter running while views are
     * written sets fresh bits and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item = this.viewModel
        val itemChanged = dirtyFlags and 0x3L
        var isPointVisible = false
        var nameText: String? = null
        var phoneNumberItem: ContactListItemViewProperty.VisibleText? = null
        var isDividerVisible = false
        var isCompanyNameVisible = false
        var isMailVisible = false
        var contactTypeLabel = 0
        var isStatusContainerVisible = false
        var isFeedContainerVisible = false
        var statusMessageText: String? = null
        var ownerName: String? = null
        var dateTimeText: String? = null
        var phoneNumberText: String? = null
        var contactTypeIcon = 0
        var periodText: String? = null
        var statusFromText: String? = null
        var mailText: String? = null
        var companyNameText: String? = null
        var isPhoneNumberEnabled = false
        var isSpaceVisible = false
        var isStatusVisible = false
        if (itemChanged != 0L) {
            var owner: ContactListItemOwner? = null
            var contactType: ContactType? = null
            var companyNameItem: ContactListItemViewProperty.VisibleText? = null
            var mailItem: ContactListItemViewProperty.VisibleText? = null
            if (item != null) {
                statusFromText = item.statusFromText
                nameText = item.nameText
                companyNameItem = item.companyName
                phoneNumberItem = item.phoneNumber
                statusMessageText = item.statusMessageText
                isStatusContainerVisible = item.isStatusContainerVisible
                mailItem = item.mail
                contactType = item.contactType
                val startDate = item.startDate
                val endDate = item.endDate
                // With no end date this is just the formatted start. Otherwise it is the formatted
                // start, one space, then formatEndDate of the end, so the two halves can use
                // different formats.
                periodText = if (endDate == null) DateFormats.formatDate(startDate) else StringConcat.concat(DateFormats.formatDate(startDate), " ", DateFormats.formatEndDate(endDate))
                isFeedContainerVisible = item.isFeedContainerVisible
                isDividerVisible = item.isDividerVisible
                owner = item.owner
                isStatusVisible = item.isStatusVisible
                dateTimeText = item.dateTimeText
                isPointVisible = item.isPointVisible
                isPhoneNumberEnabled = item.isPhoneNumberEnabled
            }
            // 0x8 marks that the phone number visibility is read from the item, 0x4 that it is hidden
            if (itemChanged != 0L) {
                // If isPhoneNumberEnabled is true, 0x8 is added and the item's own isVisible
                // decides below. If it is false, 0x4 is added and the number stays hidden.
                dirtyFlags = if (isPhoneNumberEnabled) dirtyFlags or 0x8L else dirtyFlags or 0x4L
            }
            if (companyNameItem != null) {
                isCompanyNameVisible = companyNameItem.isVisible
                companyNameText = companyNameItem.text
            }
            phoneNumberText = phoneNumberItem?.text
            if (mailItem != null) {
                mailText = mailItem.text
                isMailVisible = mailItem.isVisible
            }
            if (contactType != null) {
                contactTypeIcon = contactType.iconResId
                contactTypeLabel = contactType.labelResId
            }
            // The spacer is the inverse of the feed container: with a null item the container is
            // false, so the spacer is shown.
            isSpaceVisible = !isFeedContainerVisible
            if (owner != null) {
                ownerName = owner.name
            }
        }
        val isPhoneNumberShown = if ((dirtyFlags and 0x8L) != 0L && phoneNumberItem != null) phoneNumberItem.isVisible else false
        val bindFlags = dirtyFlags and 0x3L
        // Trace: enabled with the item visible gives true; enabled with the item invisible gives
        // false; disabled gives false even when the item says visible.
        val isPhoneNumberVisible = if (bindFlags != 0L) (if (isPhoneNumberEnabled) isPhoneNumberShown else false) else false
        if (bindFlags != 0L) {
            ViewExtensions.setVisible(this.spaceRight, isSpaceVisible)
            TextBinder.setText(this.name, nameText)
            TextBinder.setText(this.department, periodText)
            this.logo.setImageResource(contactTypeIcon)
            // A label id of 0 means no contact type, and setText with id 0 would not resolve to a
            // resource, so the text is cleared instead.
            if (contactTypeLabel != 0) this.audience.setText(contactTypeLabel) else TextBinder.setText(this.audience, null)
            ViewExtensions.setVisible(this.divider, isDividerVisible)
            TextBinder.setText(this.phoneNumber, phoneNumberText)
            ViewExtensions.setVisible(this.phoneNumber, isPhoneNumberVisible)
            TextBinder.setText(this.mail, mailText)
            ViewExtensions.setVisible(this.mail, isMailVisible)
            TextBinder.setText(this.mCompanyName, companyNameText)
            ViewExtensions.setVisible(this.mCompanyName, isCompanyNameVisible)
            ViewExtensions.setVisible(this.mPoint, isPointVisible)
            ViewExtensions.setVisible(this.feedContainer, isFeedContainerVisible)
            TextBinder.setText(this.dateTime, dateTimeText)
            ViewExtensions.setVisible(this.statusContainer, isStatusContainerVisible)
            TextBinder.setText(this.statusFrom, statusFromText)
            TextBinder.setText(this.statusMessage, statusMessageText)
            ViewExtensions.setVisible(this.statusMessage, isStatusVisible)
            ViewExtensions.setVisible(this.statusIcon, isStatusVisible)
            TextBinder.setText(this.statusFooter, ownerName)
            ViewExtensions.setVisible(this.statusFooter, isStatusVisible)
        }
    }
}
