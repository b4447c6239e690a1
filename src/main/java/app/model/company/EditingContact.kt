/*
 * Mutable form model for a contact being edited. The factory builds it from a saved Contact or
 * from a ContactDraft, and turns it back into a ContactInputModel for saving or a
 * ContactDraftInputModel for drafts. The four date/time setters wrap each value in an ApiDate
 * typed as either Date or TimeWithZone, so each value keeps the part it will be sent as. Missing
 * times fall back to 9:00 today, and a missing end falls back to the start. For drafts,
 * toApiDateTime merges each date/time pair into one DateTimeWithZone instant.
 */
package app.model.company

import app.contact.ContactDraftId
import com.welrerio.domain.constant.ContactImportance
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactDraft
import com.welrerio.domain.entity.ContactDraftInputModel
import com.welrerio.domain.entity.ContactInputModel
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.InternalAttendee
import java.util.Calendar
import java.util.Date

/**
 * Id, attendees, text and attachments are fixed at construction; only the four date/time values
 * can change afterwards, and only through the setters below.
 */
class EditingContact(
    val id: String,
    private var _startDate: Date,
    private var _startTime: Date,
    private var _endDate: Date,
    private var _endTime: Date,
    val type: ContactType,
    val internalAttendees: List<InternalAttendee>,
    val externalAttendees: List<ObvaTec>,
    val title: String,
    val location: String,
    val memo: String,
    val categoryIds: List<String>,
    val attachments: List<Contact.Attachment>
) {
    /**
     * Any assigned value is wrapped as an ApiDate of type Date, while the constructor stores its
     * argument exactly as passed, without wrapping.
     */
    var startDate: Date
        get() = _startDate
        set(value) {
            _startDate = ApiDate(value, DateType.Date)
        }

    /**
     * Wraps the assigned value as TimeWithZone, so only its time and zone matter when it is later
     * formatted.
     */
    var startTime: Date
        get() = _startTime
        set(value) {
            _startTime = ApiDate(value, DateType.TimeWithZone)
        }

    /**
     * Same wrapping as startDate, applied to the end day.
     */
    var endDate: Date
        get() = _endDate
        set(value) {
            _endDate = ApiDate(value, DateType.Date)
        }

    /**
     * Same wrapping as startTime, applied to the end time.
     */
    var endTime: Date
        get() = _endTime
        set(value) {
            _endTime = ApiDate(value, DateType.TimeWithZone)
        }

    /**
     * Creates a contact that has not been saved yet: the id and memo are empty strings and there
     * are no categories or attachments; the dates are stored unwrapped.
     */
    constructor(
        startDate: Date,
        startTime: Date,
        endDate: Date,
        endTime: Date,
        type: ContactType,
        internalAttendees: List<InternalAttendee>,
        externalAttendees: List<ObvaTec>,
        title: String,
        location: String
    ) : this(
            id = "",
            _startDate = startDate,
            _startTime = startTime,
            _endDate = endDate,
            _endTime = endTime,
            type = type,
            internalAttendees = internalAttendees,
            externalAttendees = externalAttendees,
            title = title,
            location = location,
            memo = "",
            categoryIds = listOf(),
            attachments = listOf()
    )

    /**
     * Converts between the domain entities and EditingContact, in both directions.
     */
    object EditingContactFactory {
        /**
         * Contactからの場合
         */
        fun fromContact(contact: Contact): EditingContact {
            // Builds 9:00:00.000 on the current day in the device's default time zone; this is the
            // fallback for any missing time.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 9)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            val defaultTime = ApiDate(calendar.time, DateType.TimeWithZone)
            // A missing start time becomes 9:00. A missing end date copies the start date. A
            // missing end time takes the start time, then 9:00. For example, a contact with a
            // 14:00 start and no end ends on its start day at 14:00.
            return EditingContact(
                    id = contact.id,
                    _startDate = contact.startDate,
                    _startTime = contact.startTime ?: defaultTime,
                    _endDate = contact.endDate ?: contact.startDate,
                    _endTime = contact.endTime ?: contact.startTime ?: defaultTime,
                    type = contact.type,
                    internalAttendees = contact.internalAttendees,
                    externalAttendees = contact.externalAttendees,
                    title = contact.title ?: "",
                    location = contact.location ?: "",
                    memo = contact.memo ?: "",
                    categoryIds = contact.categoryIds,
                    attachments = contact.attachments
            )
        }

        /**
         * ContactDraftからの場合
         */
        fun fromDraft(contactDraftItem: ContactDraft): EditingContact {
            // Same 9:00-today fallback as in fromContact.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 9)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            val defaultTime = ApiDate(calendar.time, DateType.TimeWithZone)
            // The four Date() values only fill the constructor; the also block replaces all of
            // them through the setters, so they end up wrapped.
            return EditingContact(
                    id = "",
                    _startDate = Date(),
                    _startTime = Date(),
                    _endDate = Date(),
                    _endTime = Date(),
                    type = contactDraftItem.type,
                    internalAttendees = contactDraftItem.internalAttendees.map {
                        InternalAttendee.createInstance(it)
                    },
                    externalAttendees = contactDraftItem.externalAttendees.map {
                        ObvaTec.createInstance(it)
                    },
                    title = contactDraftItem.title ?: "",
                    location = contactDraftItem.location ?: "",
                    memo = contactDraftItem.memo ?: "",
                    categoryIds = contactDraftItem.categoryIds,
                    attachments = contactDraftItem.attachments
            ).also { editingContact ->
                editingContact.startDate = contactDraftItem.startDateTime ?: defaultTime
                // Both start fields get the same instant, either the draft start or 9:00 today;
                // the setters tag it once as Date and once as TimeWithZone.
                editingContact.startTime = contactDraftItem.startDateTime ?: defaultTime
                // The end falls back to the draft start, then to 9:00 today, so a draft with only
                // a start produces a contact of zero length.
                editingContact.endDate =
                        contactDraftItem.endDateTime ?: contactDraftItem.startDateTime
                        ?: defaultTime
                editingContact.endTime =
                        contactDraftItem.endDateTime ?: contactDraftItem.startDateTime ?: defaultTime
            }
        }

        // Wraps all four values again with their ApiDate types, because values passed to the
        // constructor may still be plain Dates.
        fun toInputModel(contactDraftId: ContactDraftId?, editingContact: EditingContact): ContactInputModel {
            val startDate = ApiDate(editingContact.startDate, DateType.Date)
            val startTime = ApiDate(editingContact.startTime, DateType.TimeWithZone)
            val endDate = ApiDate(editingContact.endDate, DateType.Date)
            val endTime = ApiDate(editingContact.endTime, DateType.TimeWithZone)

            // ContactImportanceは常に「通常」固定とする
            val importance = ContactImportance.NORMAL

            // Attachments whose id value is an empty string are dropped from the ids sent.
            val attachmentIds: List<String> = editingContact.attachments
                .map { it.attachmentId.value }
                .filter { it.isNotEmpty() }
            // A null draft id stays null; otherwise its raw value is sent as draftId.
            val draftId: String? = contactDraftId?.value

            // isPrivate is always sent as false.
            return ContactInputModel(
                    id = editingContact.id,
                    type = editingContact.type,
                    startDate = startDate,
                    startTime = startTime,
                    endDate = endDate,
                    endTime = endTime,
                    isPrivate = false,
                    importance = importance,
                    externalAttendees = editingContact.externalAttendees,
                    internalAttendees = editingContact.internalAttendees,
                    title = editingContact.title,
                    location = editingContact.location,
                    memo = editingContact.memo,
                    categoryIds = editingContact.categoryIds,
                    attachmentIds = attachmentIds,
                    draftId = draftId
            )
        }

        // A draft stores one instant per end, so date and time are merged. Attendees are reduced
        // to ids: telvaViaId for external attendees and userId for internal ones.
        fun toDraftInputModel(editingContact: EditingContact): ContactDraftInputModel {
            val startDateTime = toApiDateTime(editingContact.startDate, editingContact.startTime)
            val endDateTime = toApiDateTime(editingContact.endDate, editingContact.endTime)
            val obvaTecIds = editingContact.externalAttendees.map {
                it.telvaViaId
            }
            val internalAttendeeIds = editingContact.internalAttendees.map {
                it.userId
            }
            // Uses the same empty-id filter as toInputModel.
            val attachmentIds = editingContact.attachments.map {
                it.attachmentId.value
            }.filter { it.isNotEmpty() }

            return ContactDraftInputModel(
                    type = editingContact.type,
                    startDateTime = startDateTime,
                    endDateTime = endDateTime,
                    obvaTecTelvaViaIds = obvaTecIds,
                    internalAttendeeUserIds = internalAttendeeIds,
                    title = editingContact.title,
                    location = editingContact.location,
                    memo = editingContact.memo,
                    categoryIds = editingContact.categoryIds,
                    attachmentIds = attachmentIds
            )
        }

        // Formats the date half from date and the time-with-zone half from time, joins them with
        // "T", and parses the result as DateTimeWithZone. For example, a date taken from one
        // instant and 14:30 taken from another give that day at 14:30.
        fun toApiDateTime(date: Date, time: Date): ApiDate {
            return "${DateType.Date.format(date)}T${DateType.TimeWithZone.format(time)}".let {
                DateType.DateTimeWithZone.parse(it)
            }
        }
    }

    /**
     * Compares all thirteen fields, reading the dates through their backing fields; lists compare
     * element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditingContact) return false

        if (id != other.id) return false
        if (_startDate != other._startDate) return false
        if (_startTime != other._startTime) return false
        if (_endDate != other._endDate) return false
        if (_endTime != other._endTime) return false
        if (type != other.type) return false
        if (internalAttendees != other.internalAttendees) return false
        if (externalAttendees != other.externalAttendees) return false
        if (title != other.title) return false
        if (location != other.location) return false
        if (memo != other.memo) return false
        if (categoryIds != other.categoryIds) return false
        if (attachments != other.attachments) return false

        return true
    }

    /**
     * Hashes the same thirteen fields in the same order that equals compares them, so equal
     * objects hash alike; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + _startDate.hashCode()
        result = 31 * result + _startTime.hashCode()
        result = 31 * result + _endDate.hashCode()
        result = 31 * result + _endTime.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + internalAttendees.hashCode()
        result = 31 * result + externalAttendees.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + memo.hashCode()
        result = 31 * result + categoryIds.hashCode()
        result = 31 * result + attachments.hashCode()
        return result
    }

    /**
     * Prints the backing field names, such as _startDate, not the property names.
     */
    override fun toString(): String {
        return "EditingContact(id=$id, _startDate=$_startDate, _startTime=$_startTime, _endDate=$_endDate, " +
                "_endTime=$_endTime, type=$type, internalAttendees=$internalAttendees, " +
                "externalAttendees=$externalAttendees, title=$title, location=$location, memo=$memo, " +
                "categoryIds=$categoryIds, attachments=$attachments)"
    }
}
