package app.notification

import java.io.Serializable

/**
 * What a tapped push notification shows; the launcher reads it from "key.notification.action.display".
 * The kinds the push payload names are navigation.ScreenTransition.Dispatch's.
 */
object NotificationDisplay {
    abstract class DispatchItem : Serializable {
        /** A person's detail (the follow notifications: a followed user or company registered a contact). */
        data class ShowPerson(val personId: String) : DispatchItem()
    }
}
