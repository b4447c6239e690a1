/*
 * Turns a MelviLixContactListItemViewProperty into the state of one row: texts, visibility
 * toggles, the contact type's icon and label, and a period string. Every value is first computed
 * into locals, defaulting to null, false or 0, and then written to the views together. Phone
 * number visibility comes straight from the item's VisibleText, with no separate enabled switch. A
 * null view model clears every text, hides every toggled view and shows spaceRight.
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
import com.welrerio.domain.entity.MelviLixContactListItem
import app.util7.DateFormats
import app.model.company.MelviLixContactListItemViewProperty
import text.StringConcat
import app.toolbar.ViewExtensions

/**
 * Binds one following-contact row from a MelviLixContactListItemViewProperty. Bit 0x1
 * marks a new view model and 0x2 a full invalidation. executeBindings rebinds every view when
 * either bit is set, so no single field is updated on its own.
 */
class MelviLixContactItemBinding(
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
    iconAttachment: ImageView,
    feedContainer: ConstraintLayout,
    dateTime: TextView,
    statusContainer: ConstraintLayout,
    statusFrom: TextView,
    statusMessage: TextView,
    statusIcon: ImageView,
    statusFooter: TextView
) : PersonCardBindingBase(bindingComponent, root, spaceRight, name, department, logo, audience, divider, phoneNumber, mail, iconAttachment, feedContainer, dateTime, statusContainer, statusFrom, statusMessage, statusIcon, statusFooter) {

    /**
     * Holds only bits 0x1 and 0x2 and is read and written only inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    companion object {
        // Views that carry an id but no binding expression
        @JvmField
        val viewsWithIds = SparseIntArray()

        /**
         * Maps ids of views without binding expressions to fixed slot numbers 17 to 20.
         */
        init {
            viewsWithIds.put(R.id.contactItem, 17)
            viewsWithIds.put(R.id.obvaTecLayout, 18)
            viewsWithIds.put(R.id.likeIcon, 19)
            viewsWithIds.put(R.id.messageThreadCountIcon, 20)
        }
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing it in; a dropped 0x1 costs nothing because
     * either bit triggers the same full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        return false
    }

    /**
     * True from a setter call until executeBindings has taken the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 123 is handled and other ids return false. A null value is allowed, while a
     * non-null value of the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 123 is the binding id of the view model variable
        if (123 == variableId) {
            setViewModel(variable as MelviLixContactListItemViewProperty?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The bit is set before requestRebind so that the following executeBindings pass sees it;
     * notifyPropertyChanged(123) informs listeners on this binding.
     */
    override fun setViewModel(item: MelviLixContactListItemViewProperty?) {
        this.viewModel = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(123)
        super.requestRebind()
    }

    /**
     * The locked read-and-clear means bits set by a setter during this pass survive and trigger
     * another pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val item = this.viewModel
        val itemChanged = dirtyFlags and 0x3L
        var nameText: String? = null
        var isFeedContainerVisible = false
        var isDividerVisible = false
        var isPhoneNumberVisible = false
        var contactTypeLabel = 0
        var statusFromText: String? = null
        var ownerName: String? = null
        var dateTimeText: String? = null
        var statusMessageText: String? = null
        var phoneNumberText: String? = null
        var mailText: String? = null
        var periodText: String? = null
        var isMailVisible = false
        var isStatusContainerVisible = false
        var contactTypeIcon = 0
        var isAttachmentIconVisible = false
        var isSpaceVisible = false
        var isStatusVisible = false
        if (itemChanged != 0L) {
            var phoneNumberItem: MelviLixContactListItemViewProperty.VisibleText? = null
            var contactType: ContactType? = null
            var owner: MelviLixContactListItem.Owner? = null
            var mailItem: MelviLixContactListItemViewProperty.VisibleText? = null
            if (item != null) {
                isStatusContainerVisible = item.isStatusContainerVisible
                phoneNumberItem = item.phoneNumber
                contactType = item.contactType
                val startDate = item.startDate
                val endDate = item.endDate
                // Example: a missing end date gives only formatDate(start); otherwise the text is
                // formatDate(start), a space and formatEndDate(end).
                periodText = if (endDate == null) {
                    DateFormats.formatDate(startDate)
                } else {
                    StringConcat.concat(DateFormats.formatDate(startDate), " ", DateFormats.formatEndDate(endDate))
                }
                statusFromText = item.statusFromText
                nameText = item.nameText
                isFeedContainerVisible = item.isFeedContainerVisible
                isDividerVisible = item.isDividerVisible
                owner = item.owner
                isStatusVisible = item.isStatusVisible
                dateTimeText = item.dateTimeText
                isAttachmentIconVisible = item.isAttachmentIconVisible
                mailItem = item.mail
                statusMessageText = item.statusMessageText
            }
            // A missing phone VisibleText leaves both the text null and the view hidden.
            if (phoneNumberItem != null) {
                phoneNumberText = phoneNumberItem.text
                isPhoneNumberVisible = phoneNumberItem.isVisible
            }
            if (contactType != null) {
                contactTypeIcon = contactType.iconResId
                contactTypeLabel = contactType.labelResId
            }
            // The spacer is shown exactly when the feed container is hidden, including when the
            // item is null.
            isSpaceVisible = !isFeedContainerVisible
            if (owner != null) {
                ownerName = owner.name
            }
            if (mailItem != null) {
                isMailVisible = mailItem.isVisible
                mailText = mailItem.text
            }
        }
        if (itemChanged != 0L) {
            ViewExtensions.setVisible(this.spaceRight, isSpaceVisible)
            TextBinder.setText(this.name, nameText)
            TextBinder.setText(this.department, periodText)
            this.logo.setImageResource(contactTypeIcon)
            // A label id of 0 stands for no contact type; setText with id 0 would not resolve, so
            // the text is cleared with null instead.
            if (contactTypeLabel != 0) this.audience.setText(contactTypeLabel) else TextBinder.setText(this.audience, null)
            ViewExtensions.setVisible(this.divider, isDividerVisible)
            TextBinder.setText(this.phoneNumber, phoneNumberText)
            ViewExtensions.setVisible(this.phoneNumber, isPhoneNumberVisible)
            TextBinder.setText(this.mail, mailText)
            ViewExtensions.setVisible(this.mail, isMailVisible)
            ViewExtensions.setVisible(this.iconAttachment, isAttachmentIconVisible)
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
