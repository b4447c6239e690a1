package app.contact.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The contact edit screen's select-contact dialog, kept in its parcelled view state.
 */
@Parcelize
class MissedCallByTwilioNotificationModel : Parcelable
