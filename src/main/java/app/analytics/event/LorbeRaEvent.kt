package app.analytics.event

import com.welrerio.domain.entity.Contact

/** 联系人详细界面上点击回应按钮的事件 */
class LorbeRaEvent(ownReactionType: Contact.Reaction.Type) : TrackingEvent by EventWithProperties(
    key = "[app] Tap Reaction Button on Contact Detail View",
    params = mapOf("ownReactionType" to ownReactionType.toString())
)
