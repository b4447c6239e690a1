/*
 * Fills a contact row's views from a ContactListItemViewProperty. setViewModel stores the item and
 * marks the row dirty. executeBindings clears the flag and writes every view, and show hides each
 * text view whose text is null or empty.
 */
package com.welrerio.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.databinding.PersonDetailBindingBase
import app.model.company.ContactListItemViewProperty
import app.util7.DateFormats
import com.welrerio.R

/**
 * The binding of item_contact_list_contact, the daily following contact list's contact row: its
 * type, start, caption, first external attendee, owner, reaction and attachment.
 */
class DailyFollowingContactRowBinding(bindingComponent: DataBindingComponent?, root: View) : PersonDetailBindingBase(
    bindingComponent,
    root,
    root.findViewById(R.id.contactRowSpace),
    root.findViewById(R.id.contactRowType),
    root.findViewById(R.id.contactRowAttendeeCompany),
    root.findViewById(R.id.contactRowAttendeeIcon),
    root.findViewById(R.id.contactRowAttendeeCount),
    root.findViewById(R.id.contactRowDivider),
    root.findViewById(R.id.contactRowOwnerDepartment),
    root.findViewById(R.id.contactRowAttendeeName),
    root.findViewById(R.id.contactRowCaption),
    root.findViewById(R.id.contactRowTypeIcon),
    root.findViewById(R.id.contactRowOwnerArea),
    root.findViewById(R.id.contactRowDate),
    root.findViewById(R.id.contactRowReactionArea),
    root.findViewById(R.id.contactRowOwnerName),
    root.findViewById(R.id.contactRowReactionText),
    root.findViewById(R.id.contactRowOwnerIcon),
    root.findViewById(R.id.contactRowAttachment),
) {
    /**
     * True at first, so a row built by the mapper binds on its first pass; it is read and written
     * only under synchronized(this).
     */
    private var dirty = true

    /**
     * The item is stored before the flag is set, so the rebind reads it.
     */
    override fun setViewModel(viewProperty: ContactListItemViewProperty) {
        mViewModel = viewProperty
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        // Before any item is set nothing is written, and the views keep the layout's defaults.
        val item = mViewModel ?: return
        linkView.setImageResource(item.type.iconResId)
        badgeView.setText(item.type.textResId)
        // With a start time, a date text D and a time text T give "D T"; without a start time,
        // only D is shown.
        dateView.text = item.startTime?.let { DateFormats.formatDate(item.startDate) + " " + DateFormats.formatTime(it) }
            ?: DateFormats.formatDate(item.startDate)
        titleView.text = item.displayCaption
        show(nameView, item.obvaTecName.text)
        // The company name is passed only when isCompanyNameVisible is true; otherwise null goes
        // to show and the view is hidden.
        show(companyNameAndPart, item.obvaTecCompanyName.text?.takeIf { item.isCompanyNameVisible })
        show(officeLocationText, item.obvaTecCount.text)
        // The owner area and the divider follow their own flags rather than show's empty check, so
        // they stay visible even when the texts inside them are empty.
        actionLayout.visibility = if (item.isOwnerAreaVisible) View.VISIBLE else View.GONE
        phoneNumberView.text = item.owner.name
        show(avatarView, item.ownerDepartmentNameText)
        bottomViewDecoration.visibility = if (item.isDividerVisible) View.VISIBLE else View.GONE
        show(noteTextView, item.reactionText)
        // The thread count text is kept only when its flag is set, in the same way as the company
        // name.
        show(extraView, item.messageThreadCountText.takeIf { item.isMessageThreadCountVisible })
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        // An empty string hides the view just as null does, so a blank text leaves no empty row.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
