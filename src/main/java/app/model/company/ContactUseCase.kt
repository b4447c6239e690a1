/*
 * Builds editable meeting drafts and records contacts through the contact and memo-template APIs
 * and the contact repository. The meeting builders put the signed-in user from MeRepository in as
 * the internal attendee. Their dates come from the injected DateRangeAdjuster or from a fixed
 * 09:00 slot. Posting a contact captures one instant as a date value and a date-time value: the
 * suspend path goes through the repository in the application scope and postContact turns its
 * result into a Boolean, while createContactRequest returns an Rx Completable from the API.
 * Attachment bytes fetched here can be written to a content Uri through uploadFromUri.
 */
package app.model.company

import android.content.Context
import android.net.Uri

import app.contact.RawBytes
import com.welrerio.domain.entity.AttachmentId
import com.welrerio.domain.entity.ContactId
import app.registry.SnsBinding
import app.repository.ContactRepository
import app.state.SimpleStatusState
import app.time.DateRangeAdjuster
import data.local.MeRepository
import api.ContactApi
import api.ContactMemoTemplateApi

import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.constant.VisibilityStatus
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.Contact.Reaction.Type
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.InternalAttendee
import com.welrerio.domain.entity.OwnPersonTelvaVia
import com.welrerio.domain.entity.Person

import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.toJavaInstant

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

import java.io.ByteArrayInputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ContactUseCase(
    private val context: Context,
    private val applicationCoroutineScope: CoroutineScope,
    private val contactsApi: ContactApi,
    private val contactMemoTemplatesApi: ContactMemoTemplateApi,
    private val localDataSource: MeRepository,
    val contactRepository: ContactRepository
) : KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so the first meeting builder call that uses it
     * triggers the lookup.
     */
    private val timeRangeSource by inject<DateRangeAdjuster>()

    /**
     * Takes start and end from the adjusted current instant, so the draft gets whatever range
     * DateRangeAdjuster picks for now; the signed-in user is the only internal attendee, and title
     * and location are empty.
     */
    fun createDefaultMeeting(externalAttendees: List<ObvaTec>): EditingContact {
        val timeRange = timeRangeSource.adjust(Clock.System.now())
        val startDate = Date.from(timeRange.start.toJavaInstant())
        val endDate = Date.from(timeRange.end.toJavaInstant())

        val adapter =
            EditingContact(
                startDate,
                startDate,
                endDate,
                endDate,
                ContactType.MEETING,
                listOf(
                    InternalAttendee.createInstance(
                        localDataSource.getMeNonNull().user
                    )
                ),
                externalAttendees,
                "",
                ""
            )

        // Re-applies the adjusted range to the four date and time properties after construction.
        adapter.let {
            it.endDate = endDate
            it.endTime = endDate

            it.startDate = startDate
            it.startTime = startDate
        }
        return adapter
    }

    /**
     * Same range logic as createDefaultMeeting, but with the caller's title, location and contact
     * type.
     */
    fun createMeeting(
        title: String,
        location: String,
        contactType: ContactType,
        externalAttendees: List<ObvaTec>
    ): EditingContact {
        val timeRange = timeRangeSource.adjust(Clock.System.now())
        val startDate = Date.from(timeRange.start.toJavaInstant())
        val endDate = Date.from(timeRange.end.toJavaInstant())
        val adapter =
            EditingContact(
                startDate,
                startDate,
                endDate,
                endDate,
                contactType,
                listOf(InternalAttendee.createInstance(localDataSource.getMeNonNull().user)),
                externalAttendees,
                title,
                location
            )

        adapter.let {
            it.endDate = endDate
            it.endTime = endDate

            it.startDate = startDate
            it.startTime = startDate
        }
        return adapter
    }

    /**
     * Builds a fixed 09:00 to 09:30 meeting on today's date in the device's default time zone,
     * whatever the current time is; the Date() arguments are replaced right after construction.
     */
    fun createDailyMeeting(externalAttendees: ArrayList<ObvaTec>): EditingContact {
        val caller =
            listOf<InternalAttendee>(
                InternalAttendee.createInstance(localDataSource.getMeNonNull().user)
            )
        val startCal = Calendar.getInstance()

        startCal[Calendar.HOUR_OF_DAY] = 9
        startCal[Calendar.MINUTE] = 0
        startCal[Calendar.SECOND] = 0
        startCal[Calendar.MILLISECOND] = 0

        val adapter = EditingContact(
            Date(),
            Date(),
            Date(),
            Date(),
            ContactType.MEETING,
            caller,
            externalAttendees,
            "",
            ""
        )

        // Each startCal.time call returns a new Date, so these three keep 09:00 even though the
        // calendar is moved afterwards; assigning them after the add would make them 09:30.
        adapter.startDate = startCal.time
        adapter.startTime = startCal.time
        adapter.endDate = startCal.time

        // The meeting ends 30 minutes after it starts
        adapter.endTime = startCal.add(Calendar.MINUTE, 30).let {
            startCal.time
        }

        return adapter
    }

    /**
     * Takes only the first emission of the template stream, which errors if the stream completes
     * empty. It flattens that emission's items into card models and sorts them by displayOrder
     * ascending, so orders 3, 1, 2 come out as 1, 2, 3.
     */
    fun buildEntityStream(): Single<List<MemoTemplateCardUiModel>> {
        return contactMemoTemplatesApi.getContactMemoTemplates()
            .firstOrError()
            .flattenAsObservable { it.items }
            .map { MemoTemplateCardUiModel(it) }
            .toSortedList(compareBy<MemoTemplateCardUiModel> { it.displayOrder })
    }

    /** The company's memo templates as the API lists them, fetched on the I/O scheduler. */
    fun fetchTemplates() = contactMemoTemplatesApi.getContactMemoTemplates().subscribeOn(Schedulers.io())

    /**
     * The balloon shows only when the user follows at least one company and fetchContactInfo()
     * returns anything other than true; with no followed companies it returns HIDDEN without
     * making the second call.
     */
    suspend fun getShouldShowFollowingCompanyListBalloon(): VisibilityStatus {
        val hasFollowingCompanies = contactRepository.hasFollowingCompanies()

        if (!hasFollowingCompanies) {
            return VisibilityStatus.HIDDEN
        }
        return if (contactRepository.fetchContactInfo() == true) {
            VisibilityStatus.HIDDEN
        } else {
            VisibilityStatus.VISIBLE
        }
    }

    /**
     * Captures one instant and sends it both as a date-only and as a date-time-with-zone ApiDate,
     * so the two always agree; the attendee is described by the person and telvaVia ids of the
     * given ObvaTec.
     */
    suspend fun postAutoGeneratedContact(
        callTo: ContactPostSource, obvaTec: ObvaTec
    ): Any? {
        val date = Calendar.getInstance().getTime()
        val dateIso8601 = ApiDate(date, DateType.Date)
        val dateTimeIso8601 = ApiDate(date, DateType.TimeWithZone)
        val attendees = mapOf(
            "obvaTec.telvaViaId" to obvaTec.telvaViaId,
            "obvaTec.personId" to obvaTec.personId
        )
        // Running in the application scope's context makes the repository call a child of that
        // scope's job rather than the caller's. The source maps CALL to TEL_OUTBOUND and SMS,
        // EMAIL and CONTACT_EDITED to EMAIL_SEND.
        return withContext(applicationCoroutineScope.coroutineContext) {
            contactRepository.createContact(
                when (callTo) {
                    ContactPostSource.CALL -> ContactType.TEL_OUTBOUND
                    ContactPostSource.SMS, ContactPostSource.EMAIL, ContactPostSource.CONTACT_EDITED -> ContactType.EMAIL_SEND
                },
                dateIso8601,
                dateTimeIso8601,
                attendees
            )
        }
    }

    /**
     * Rx counterpart of postAutoGeneratedContact that takes the ContactType directly and calls the
     * API itself. The same date and date-time pair is passed twice, and no scheduler is applied
     * here, so the subscriber decides where it runs.
     */
    fun createContactRequest(
        callTo: ContactType,
        obvaTec: ObvaTec
    ): Completable {
        val date = Calendar.getInstance().getTime()
        val dateIso8601: ApiDate = ApiDate(date, DateType.Date)
        val dateTimeIso8601: ApiDate = ApiDate(date, DateType.TimeWithZone)
        val attendees = mapOf(
            "obvaTec.telvaViaId" to obvaTec.telvaViaId,
            "obvaTec.personId" to obvaTec.personId
        )
        return contactsApi.autoGenerateContactCall(
            callTo,
            dateIso8601,
            dateTimeIso8601,
            dateIso8601,
            dateTimeIso8601,
            attendees
        )
    }

    /**
     * True only when the posted result is SimpleStatusState.Disabled; any result that is not a
     * SimpleStatusState, null included, makes the cast throw.
     */
    suspend fun postContact(callTo: ContactPostSource, ownPersonTelvaVia: OwnPersonTelvaVia): Boolean {
        val attendee: ObvaTec = ObvaTec.createInstance(ownPersonTelvaVia)
        return (postAutoGeneratedContact(
            callTo,
            attendee
        ) as SimpleStatusState) == SimpleStatusState.Disabled
    }

    /**
     * Same as the OwnPersonTelvaVia overload, with the attendee built from a Person.
     */
    suspend fun postContact(callTo: ContactPostSource, person: Person): Boolean {
        val attendee: ObvaTec = ObvaTec.createInstance(person)
        return ((postAutoGeneratedContact(
            callTo,
            attendee
        ) as SimpleStatusState)
                == SimpleStatusState.Disabled)
    }

    /**
     * Retrofit counts only 2xx codes as successful; any other status is rethrown as an
     * HttpException carrying the response, so callers see failures as exceptions rather than as a
     * return value.
     */
    suspend fun updateReaction(contactUuid: String, reactionType: Type) {
        val response = contactsApi.addReaction(contactUuid, reactionType)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }


    /**
     * The bytes of one attachment of a contact, as the contact API serves them.
     */
    suspend fun fetchAttachmentImage(contactId: ContactId, attachmentId: AttachmentId): RawBytes =
        RawBytes(contactsApi.getContactAttachment(contactId.value, attachmentId.value).bytes())

    /**
     * The content resolver and both streams are set up on the caller's dispatcher; only the copy
     * itself, through SnsBinding.writeStreamToUri with a 4 KiB buffer, runs on Dispatchers.IO.
     */
    suspend fun uploadFromUri(rawBytes: RawBytes, uri: Uri) {
        val contentResolver = context.contentResolver
        val dstStream = SnsBinding(contentResolver)
        val srcStream = ByteArrayInputStream(rawBytes.bytes)
        val buffer = ByteArray(4 * 1024)
        withContext(Dispatchers.IO) {
            dstStream.writeStreamToUri(uri, srcStream, buffer)
        }
    }
}
