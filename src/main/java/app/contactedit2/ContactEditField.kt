/*
 * Represents the fields of the contact edit form as one data type each. Start and end each split
 * into a date and an hour-and-minutes time, and attendee lists are carried as whole ArrayLists.
 */
package app.contactedit2

import androidx.annotation.StringRes
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.InternalAttendee
import java.util.Date

sealed class ContactEditField {
    data class StartDate(val value: Date) : ContactEditField()
    data class StartTime(val hour: Int, val minutes: Int) : ContactEditField()
    data class EndDate(val value: Date) : ContactEditField()
    data class EndTime(val hour: Int, val minutes: Int) : ContactEditField()

    data class Location(val value: String) : ContactEditField()

    data class Title(val value: String) : ContactEditField()
    /**
     * Holds a string resource id for the type's label, not the label text itself.
     */
    data class Type(@StringRes val textResId: Int) : ContactEditField()

    /**
     * categoryName may be null, while groupId is always given.
     */
    data class Category(val groupId: String, val categoryName: String?) : ContactEditField()

    data class Memo(val value: String) : ContactEditField()

    data class InternalAttendees(val internalAttendees: ArrayList<InternalAttendee>) : ContactEditField()
    data class ExternalAttendees(val externalAttendees: ArrayList<ObvaTec>) : ContactEditField()

    /** The item picked in the form's select dialog, by its position in the dialog's list. */
    data class ItemSelected(val index: Int) : ContactEditField()
}
