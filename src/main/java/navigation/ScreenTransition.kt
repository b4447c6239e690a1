/*
 * Every destination is a subclass of the sealed Dispatch, which extends
 * NotificationDisplay.DispatchItem, so a when over Dispatch has to handle each destination.
 */
package navigation

import app.notification.NotificationDisplay
import app.telvavia.model.NewsItem
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.ThreadId

/** Where a tapped push notification leads, as PushNotificationUseCase reads it from the payload. */
object ScreenTransition {
    /**
     * Each case carries what its screen opens with. Every case except MessageDetail and News also
     * carries the notificationId.
     */
    sealed class Dispatch : NotificationDisplay.DispatchItem() {
        data class MessageDetail(val threadId: ThreadId) : Dispatch()
        data class News(val news: NewsItem) : Dispatch()
        data class PersonDetail(val telvaViaId: TelvaViaId, val notificationId: String) : Dispatch()
        data class ContactDetail(val contactId: ContactId, val notificationId: String) : Dispatch()
        /**
         * EcardDetail, UnreadableList and ZenroZa carry only the notificationId.
         */
        data class EcardDetail(val notificationId: String) : Dispatch()
        data class EcardRegistration(val telvaViaId: TelvaViaId, val notificationId: String) : Dispatch()
        data class OutgoingHistoryDetail(val outgoingHistoryId: OutgoingHistoryId, val notificationId: String) : Dispatch()
        data class CompanyDetail(val companyId: CompanyId, val notificationId: String) : Dispatch()
        data class UnreadableList(val notificationId: String) : Dispatch()
        data class UserDetail(val userId: String, val notificationId: String) : Dispatch()
        /**
         * These two lists are given an ApiDate rather than an entity id.
         */
        data class FolloweeRegisteredContactList(val registeredDateTime: ApiDate, val notificationId: String) : Dispatch()
        data class MelviLixRelatedContactList(val registeredDate: ApiDate, val notificationId: String) : Dispatch()
        data class MiteTraList(val companyNameId: String, val notificationId: String) : Dispatch()
        data class ZenroZa(val notificationId: String) : Dispatch()
    }
}
