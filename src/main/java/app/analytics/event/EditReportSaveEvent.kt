/*
 * Wraps one of several ParameterizedEvents, picked by which constructor is called: an advanced
 * search outside My Data, a view of a following contact list, a successful report save, an
 * information list tap, or one of two Boolean setting events. Each constructor stores a type
 * number and the built event. key, properties and accepts branch on that number, yet every branch
 * returns the same event key, the same properties, or true.
 */
package app.analytics.event

import com.welrerio.domain.entity.Uuid
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import com.google.common.collect.ImmutableMap

class EditReportSaveEvent: TrackingEvent {
    override val key get() = when(this.type) {
        0 -> this.event.key
        1 -> this.event.key
        2 -> this.event.key
        3 -> this.event.key
        4 -> this.event.key
        else -> this.event.key
    }

    override val properties get() = when(this.type) {
        0 -> this.event.properties
        1 -> this.event.properties
        2 -> this.event.properties
        3 -> this.event.properties
        4 -> this.event.properties
        else -> this.event.properties
    }

    override fun accepts(tracker: Tracker): Boolean {
        when(this.type) {
            0 -> {
                return true
            }
            1 -> {
                return true
            }
            2 -> {
                return true
            }
            3 -> {
                return true
            }
            4 -> {
                return true
            }
            else -> {
                return true
            }
        }
    }

    /**
     * type takes i unchanged, so it may equal a number another constructor uses, such as 2 or 3,
     * and the getters read event either way. An i of 5 builds the face photo tutorial event with
     * isCheckNoMoreDisplay. Every other i, for example 0 or 7, builds the security notification
     * event with isEnabled.
     */
    constructor(isEnabled: Boolean, i: Int) {
        this.type = i
        this.event = when(i) {
            5 -> {
                ParameterizedEvent(key= "[app] Tap Set Face Photo Button on Ecard Face Photo Register Tutorial", map= ImmutableMap.of("isCheckNoMoreDisplay", isEnabled.toString()))
            }
            else -> {
                ParameterizedEvent(key= "[app] Change Ecard Security Notification Setting on Ecard Security", map= ImmutableMap.of("isEnabled", isEnabled.toString()))
            }
        }
    }

    constructor(properties: LinkedHashMap<String, String>) {
        this.type = 0
        this.event = ParameterizedEvent(key= "[app] Search Cards by Advanced Search with Scope other than My Data", map= properties)
    }

    constructor(uuid: Uuid) {
        this.type = 1
        this.event = ParameterizedEvent(key= "[app] View Following Contact List", map= ImmutableMap.of("UserGuid", uuid.userUuid))
    }

    constructor(title: String) {
        this.type = 3
        this.event = ParameterizedEvent(key= "[app] Tap Information List Item", map= ImmutableMap.of("Title", title))
    }

    /**
     * Both dates are formatted in the device's default time zone with an ISO offset, so the same
     * instant gives different text on devices in different zones. A null editSaveType is stored as
     * the text "null".
     */
    constructor(editSaveType: DraftSaveType?, contactEditCallerScreenName: String, isByCalendar: Boolean, attachmentsCount: Int, startDateTime: Date, endDateTime: Date) {
        this.type = 2
        this.event = ParameterizedEvent(key= "[app] Save successful on EditReport", map= mapOf("saveType" to editSaveType.toString(), "contactEditCallerScreenName" to contactEditCallerScreenName, "isByCalendar" to isByCalendar.toString(), "AttachmentsCount" to attachmentsCount.toString(), "startDateTime" to startDateTime.toInstant().atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "endDateTime" to endDateTime.toInstant().atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)))
    }

    // Selects which of the variants built by the constructors this instance holds
    val type: Int
    val event: ParameterizedEvent
}
