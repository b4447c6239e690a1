/*
 * Turns the edited state's start and end into separate date and time strings and passes them to
 * DateTimeRange. When validation found the end earlier than the start, it adds an error line under
 * the end. Each of the four click handlers is the bound invoke of a helper object built inside
 * remember, keyed on the activity. Recompositions therefore reuse the same instances until the
 * activity changes.
 */
package com.welrerio.feature.contactdetail.contactedit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.callbacks2.SwitchSupplier
import com.welrerio.R
import app.contactedit.ValidationError
import app.handlers.MultiActionInvoker
import app.util7.DateFormats
import app.contact.viewstate.ContactEditContent
import app.compose.wrapper.DateTimeRange
import actions.MultiActionFunction
import actions.SecondaryActionFunction

/**
 * Composable content showing the start and end date/time of the contact being edited.
 */
internal class ContactDateRangeContent(
    private val state: ContactEditContent,
    private val validationErrors: Set<ValidationError>,
    private val activity: ContactEditActivity,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val startDate = DateFormats.formatDate(state.startDateTime)
        val startTime = DateFormats.formatTime(state.startDateTime)
        val endDate = DateFormats.formatDate(state.endDateTime)
        val endTime = DateFormats.formatTime(state.endDateTime)
        // Only END_DATE_IS_EARLIER_THAN_START_DATE is looked at here, and other errors in the set
        // are ignored. A null result leaves endExtra empty, so nothing shows below the end.
        val errorText = if (
            validationErrors.contains(ValidationError.END_DATE_IS_EARLIER_THAN_START_DATE)
        ) {
            activity.getString(R.string.contact_edit_end_datetime_invalid_error_text)
        } else {
            null
        }
        DateTimeRange(
            startDate = startDate,
            startTime = startTime,
            endDate = endDate,
            endTime = endTime,
            endExtra = errorText,
            onClickStartDate = remember(activity) { MultiActionInvoker(2, activity) }::invoke,
            onClickStartTime = remember(activity) { SwitchSupplier(4, activity) }::invoke,
            onClickEndDate = remember(activity) { MultiActionFunction(4, activity) }::invoke,
            onClickEndTime = remember(activity) { SecondaryActionFunction(4, activity) }::invoke,
        )
    }
}
