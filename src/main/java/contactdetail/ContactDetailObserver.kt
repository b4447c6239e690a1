/*
 * Renders each contact detail state into the bound layout: the title, type, date range, owner,
 * location, categories, external attendees grouped by company, internal attendees, a linkified
 * memo and attachment rows. ContactFragment registers this observer on the state store's LiveData,
 * so onChanged runs on every emission. Each dynamic container is cleared before its children are
 * inflated, so repeated emissions replace rows instead of adding more. Taps are not handled here.
 * They go to controller.listener through click listeners or through clickable spans built by
 * controller.bindAttendeeName and AttendeeClickSpan. States other than ContactDetailViewState
 * leave the views unchanged.
 */
package contactdetail

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.UserId
import app.model2.CompanyName
import js.ExternalAttendeesOfCompanyKey
import contactdetailstate.ViewState
import app.databinding2.ContactDetailBindingBase
import databinding.ContactDetailItemAttachmentBinding
import databinding.ContactDetailItemObvaTecGroupedByCompanyBinding
import databinding.ContactDetailItemObvaTecNameTextBinding
import databinding.ContactDetailViewUserNameWithIconBinding
import app.util7.DateFormats
import imageutil.setTint
import viewutil.setVisible
import java.util.Calendar

class ContactDetailObserver(
    val controller: ContactFragment,
    val binding: ViewDataBinding,
) : Observer<ViewState> {
    /**
     * Runs on the main thread each time the observed LiveData emits while lifecycleOwner is
     * active, and also once with the latest value when observation starts.
     */
    override fun onChanged(viewState: ViewState) {
        when (viewState) {
            is ViewState.ContactDetailViewState -> {
                // This cast throws ClassCastException for any other binding type. ContactFragment
                // only creates the observer after matching ContactDetailBindingBase.
                val detailBinding = binding as ContactDetailBindingBase
                val contactCategoryInfo = viewState.contactCategoryInfo
                val contact = contactCategoryInfo.contact
                detailBinding.apply {
                    valueText.text = contact.title.orEmpty()
                    // A null or empty title hides the action row. valueText still receives an
                    // empty string, so a title from an earlier state does not remain.
                    actionLayout.setVisible(!contact.title.isNullOrEmpty())
                    summaryText.setText(contact.type.textResId)
                    iconImage.setImageResource(contact.type.iconResId)
                    // Picks the date text. Without a start time, only the start date is shown.
                    // With an end date and end time on the same calendar day, the text is the
                    // start date-time plus "~" and the end time (for example, a 10:00 start and
                    // 11:30 end gives the start text followed by ~ 11:30). If the hour and minute
                    // are equal, only the start date-time is shown. On a different day, the full
                    // end date and time are appended. If the end date or end time is missing, only
                    // the start date-time is shown.
                    secondaryText.text = contact.run {
                        if (startTime == null) {
                            DateFormats.formatDate(startDate)
                        } else {
                            if (endDate != null && endTime != null) {
                                // Calendar.getInstance uses the default time zone, so the same-day
                                // test compares local year, month and day fields rather than raw
                                // timestamps.
                                val startDay = Calendar.getInstance().apply { time = startDate }
                                val endDay = Calendar.getInstance().apply { time = endDate }
                                if (startDay.get(Calendar.YEAR) == endDay.get(Calendar.YEAR) &&
                                    startDay.get(Calendar.MONTH) == endDay.get(Calendar.MONTH) &&
                                    startDay.get(Calendar.DAY_OF_MONTH) == endDay.get(Calendar.DAY_OF_MONTH)
                                ) {
                                    // Only HOUR_OF_DAY and MINUTE are compared, so ends that
                                    // differ from the start by seconds alone are shown as a single
                                    // point in time.
                                    val start = Calendar.getInstance().apply { time = startTime }
                                    val end = Calendar.getInstance().apply { time = endTime }
                                    if (start.get(Calendar.HOUR_OF_DAY) == end.get(Calendar.HOUR_OF_DAY) &&
                                        start.get(Calendar.MINUTE) == end.get(Calendar.MINUTE)
                                    ) {
                                        startDateTimeString
                                    } else {
                                        "$startDateTimeString ~ ${DateFormats.formatTime(endTime)}"
                                    }
                                } else {
                                    val endDateStr = DateFormats.formatDate(endDate)
                                    val endTimeStr = DateFormats.formatTime(endTime)
                                    "$startDateTimeString ~ $endDateStr $endTimeStr"
                                }
                            } else {
                                startDateTimeString // Fallback
                            }
                        }
                    }
                    // The owner row reuses the header's included layout. No separator is appended
                    // because only one name goes there. A tap on the name span reports the owner
                    // through onOwnerClick.
                    controller.bindAttendeeName(
                        binding = ContactDetailViewUserNameWithIconBinding.bind(detailHeader.root),
                        userId = UserId(contact.owner.id),
                        name = contact.owner.name,
                        withSeparator = false
                    ) {
                        controller.listener.onOwnerClick(contactCategoryInfo.contact.owner)
                    }
                    val location = contact.location
                    noteText.text = location.orEmpty()
                    // The second row is hidden when the location is null or empty, and noteText is
                    // set to an empty string so no old value remains.
                    secondRow.setVisible(!location.isNullOrEmpty())
                    val categoryText = contactCategoryInfo.categoryNames()
                    categoryText?.let {
                        labelText.text = it
                        firstRow.visibility = View.VISIBLE
                    }
                    // This value is applied unconditionally after the block above. A null result
                    // therefore clears labelText and hides firstRow, whatever the block above did.
                    val category = contactCategoryInfo.categoryNames()
                    labelText.text = category
                    firstRow.setVisible(category != null)
                    val externalAttendees = contact.externalAttendees
                    sectionHeader.apply {
                        // Cleared first because onChanged runs on every emission. Without this,
                        // company rows from earlier states would remain next to the new ones.
                        container.removeAllViews()
                        val builderContext = container.context
                        // Attendees are sorted by company name with compareBy, which puts null
                        // names first. groupBy then keeps keys in the order they first appear, so
                        // the no-company group comes first and named companies follow in sorted
                        // order.
                        val attendeesBuCompany = externalAttendees
                            .sortedWith(compareBy<ObvaTec> { it.companyName })
                            .groupBy { attendee ->
                                val companyName = attendee.companyName
                                val companyId = attendee.companyId
                                // A missing name takes precedence over any id: such attendees get
                                // a key with both fields null. A named company without an id gets
                                // a key with a null id and a non-null name.
                                if (companyName == null) {
                                    ExternalAttendeesOfCompanyKey(null, null)
                                } else {
                                    ExternalAttendeesOfCompanyKey(
                                        companyId?.let { CompanyId(it) },
                                        CompanyName(companyName)
                                    )
                                }
                            }
                        // Each group inflates one company row. The row holds the company label and
                        // a nested layout of attendee names.
                        attendeesBuCompany.forEach { entry ->
                            val companyId = entry.key.companyId
                            val companyName = entry.key.companyName
                            val companyAttendees = entry.value
                            // attachToRoot is false so that inflation only uses the container for
                            // layout params. The row is attached later by container.addView.
                            val itemBinding =
                                ContactDetailItemObvaTecGroupedByCompanyBinding.inflate(
                                    LayoutInflater.from(builderContext),
                                    container,
                                    false
                                )
                            itemBinding.nameText.apply {
                                // Three display cases. With no name, a hyphen is shown in gray and
                                // there is no click listener. With a name and an id, the name
                                // calls onCompanyClick. With a name but no id, both the icon and
                                // the text are tinted the disabled gray and there is no click
                                // listener.
                                if (companyName == null) {
                                    text = builderContext.getString(R.string.hyphen)
                                    setTextColor(ContextCompat.getColor(builderContext, R.color.gray_757575))
                                } else {
                                    val displayName = companyName.value
                                    if (companyId != null) {
                                        text = displayName
                                        setOnClickListener {
                                            controller.listener.onCompanyClick(companyId, companyName)
                                        }
                                    } else {
                                        val gray = ContextCompat.getColor(builderContext, R.color.gray_state_disabled)
                                        text = displayName
                                        itemBinding.companyIcon.setTint(gray)
                                        setTextColor(gray)
                                    }
                                }
                            }
                            val itemContext = itemBinding.root.context
                            // Appended after every name except the last. For three attendees, the
                            // first two names get the separator and the third does not.
                            val shortname = itemContext.getString(R.string.contact_detail_attendee_name_separator)
                            itemBinding.categoryLayout.run {
                                removeAllViews()
                                companyAttendees.forEachIndexed { i, attendee ->
                                    val textBinding =
                                        ContactDetailItemObvaTecNameTextBinding.inflate(
                                            LayoutInflater.from(itemContext),
                                            this,
                                            false
                                        )
                                    // An empty viewed name falls back to the hyphen string, so
                                    // every attendee still has a tappable, non-empty span.
                                    val local = attendee.getViewedName(itemContext).ifEmpty { itemContext.getString(R.string.hyphen) }
                                    val withSeparatorIfNeeded = if (i < companyAttendees.lastIndex) local + shortname else local
                                    textBinding.text.apply {
                                        // The span covers only indices 0 to local.length, so a tap
                                        // on the trailing separator does not report the attendee.
                                        // SPAN_INCLUSIVE_INCLUSIVE lets the span grow if text is
                                        // inserted at either edge.
                                        val s = SpannableStringBuilder(withSeparatorIfNeeded).apply {
                                            setSpan(
                                                AttendeeClickSpan(controller, attendee),
                                                0,
                                                local.length,
                                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                            )
                                        }
                                        text = s
                                        // LinkMovementMethod routes touch events to ClickableSpan.
                                        // Without it the span is drawn, but its onClick is never
                                        // called.
                                        movementMethod = LinkMovementMethod.getInstance()
                                    }
                                    addView(textBinding.root)
                                }
                            }
                            container.addView(itemBinding.root)
                        }
                        // The count uses the full external list size, including attendees in the
                        // no-company group. getQuantityString uses the size both to choose the
                        // plural form and as the format argument.
                        titleText.text = detailBinding.root.context.resources.getQuantityString(
                            R.plurals.contact_detail_external_attendees_sum_number,
                            externalAttendees.size,
                            externalAttendees.size
                        )
                    }
                    val internalAttendees = contact.internalAttendees
                    // Internal attendees are rebuilt the same way: the layout is cleared, then one
                    // name-with-icon view is inflated and added per attendee, in list order.
                    sectionHeader.apply {
                        tagsLayout.apply {
                            removeAllViews()
                            internalAttendees.forEachIndexed { index, attendee ->
                                val separator = index < internalAttendees.lastIndex
                                val userNameWithIconBinding =
                                    ContactDetailViewUserNameWithIconBinding.inflate(
                                        LayoutInflater.from(context),
                                        this,
                                        false
                                    )
                                // Loads the attendee's avatar by user id and makes only the name
                                // part of the text clickable. That part calls
                                // onInternalAttendeeClick.
                                controller.bindAttendeeName(
                                    binding = userNameWithIconBinding,
                                    userId = UserId(attendee.userId),
                                    name = attendee.name,
                                    withSeparator = separator
                                ) {
                                    controller.listener.onInternalAttendeeClick(attendee)
                                }
                                addView(userNameWithIconBinding.root)
                            }
                        }
                        // Formatted with the internal list size for both the plural choice and the
                        // number shown.
                        subtitleText.text =
                            detailBinding.root.context.resources.getQuantityString(
                                R.plurals.contact_detail_external_attendees_sum_number,
                                internalAttendees.size,
                                internalAttendees.size
                            )
                    }
                    footerText.run {
                        // The mask is set before the text, because TextView applies autoLink when
                        // text is set. Web URLs, email addresses and phone numbers in the memo
                        // become tappable links.
                        autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                        text = contact.memo
                    }
                    tagsLayout.run {
                        contactCategoryInfo.contact.attachments.let { attachments ->
                            removeAllViews()
                            attachments.forEach { attachment ->
                                val attachmentBinding =
                                    ContactDetailItemAttachmentBinding.inflate(
                                        LayoutInflater.from(context),
                                        this,
                                        false
                                    ).apply {
                                        clickableArea.run {
                                            // Forced visible so that every attachment row can be
                                            // tapped. A tap reports that row's attachment to
                                            // onAttachmentClick.
                                            visibility = View.VISIBLE
                                            setOnClickListener {
                                                controller.listener.onAttachmentClick(attachment)
                                            }
                                        }
                                        val type = attachment.type
                                        // Image and video attachments get the image icon. Every
                                        // other attachment type gets the generic file icon.
                                        val drawableResId =
                                            if (type !is Contact.Attachment.Type.Image && type !is Contact.Attachment.Type.Video) {
                                                R.drawable.designkit_ic_file
                                            } else {
                                                R.drawable.ic_image
                                            }
                                        icon.setImageResource(drawableResId)
                                        label.text = attachment.fileName
                                    }
                                addView(attachmentBinding.root)
                            }
                            // The spacer is shown only when at least one attachment row was added.
                            // An empty list hides it.
                            spacer.isVisible = contactCategoryInfo.contact.attachments.isNotEmpty()
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
