package app.contactevent

import java.util.Date

/** What the contact form's parts send to its view model. */
sealed interface ContactEdit {

    /** The contact's date was picked. */
    data class DateChanged(val date: Date) : ContactEdit
}
