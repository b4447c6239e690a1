/*
 * Wraps a shared Ktor HttpClient to call the contacts endpoints and turns each HTTP outcome into a
 * result value. Every method builds one request and returns its Network case when sending throws
 * IOException. Otherwise it maps the response status to a case, reading the body only on success
 * or, for a single-contact 400, to inspect error codes. The methods share no state besides the
 * client and need no particular call order.
 */
package app.contacts

import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.ErrorCode
import app.auth.PageNumber
import com.welrerio.shared.data.network.errorhandler.ErrorResponse
import contact.model.MelviLixContactList
import com.welrerio.domain.entity.Contact
import contact.model.ContactDraftList
import contact.model.ContactList
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.path
import java.io.IOException

class ContactRemoteDataSource(
    val client: HttpClient
) {

    suspend fun getContact(id: String): ContactResult {
        // Only IOException is turned into a result; any other exception thrown while sending, or
        // while decoding a body below, reaches the caller.
        val response: HttpResponse = try {
            client.request {
                url {
                    path("contacts/$id")
                }
                method = HttpMethod.Get
            }
        } catch (e: IOException) {
            return ContactResult.Network
        }
        // Statuses without a branch, such as 401 or 404, fall through to Unknown.
        return when (response.status) {
            HttpStatusCode.OK -> ContactResult.Success(response.body<Contact>())
            HttpStatusCode.Forbidden -> ContactResult.Forbidden
            HttpStatusCode.BadRequest -> {
                // The error body tells which kind of request problem was reported.
                val error = response.body<ErrorResponse>()
                // Codes are checked in order, so a body reporting both REQUIRED and INVALID_ID
                // yields RequiredParameterMissing, and a 400 carrying neither becomes Unknown.
                when {
                    error.hasError(ErrorCode.REQUIRED) -> ContactResult.RequiredParameterMissing
                    error.hasError(ErrorCode.INVALID_ID) -> ContactResult.InvalidId
                    else -> ContactResult.Unknown
                }
            }
            HttpStatusCode.Gone -> ContactResult.Gone
            HttpStatusCode.InternalServerError -> ContactResult.ServerError
            else -> ContactResult.Unknown
        }
    }

    /**
     * Each null argument leaves its filter out of the query entirely; unlike the other list calls,
     * excludeEmptyMemo is nullable here.
     */
    suspend fun searchContacts(
        page: PageNumber,
        excludeEmptyMemo: Boolean?,
        contactTypes: List<ContactType>?,
        internalAttendeeUserIds: List<String>?,
        ownerUserIds: List<String>?,
    ): ContactsSearchResult {
        val response: HttpResponse = try {
            client.request {
                url {
                    path("contacts")
                    parameter("page", page.number)
                    // Ktor's parameter skips null values, so a null excludeEmptyMemo adds no entry
                    // rather than the text null.
                    parameter("excludeEmptyMemo", excludeEmptyMemo)
                    // Each element becomes its own repeated entry, e.g. two types give
                    // contactTypes=X&contactTypes=Y; an empty list adds nothing, just like a null
                    // one, so the server cannot tell them apart.
                    contactTypes?.forEach { parameter("contactTypes", it) }
                    internalAttendeeUserIds?.forEach { parameter("internalAttendeeUserIds", it) }
                    ownerUserIds?.forEach { parameter("ownerUserIds", it) }
                }
                method = HttpMethod.Get
            }
        } catch (e: IOException) {
            return ContactsSearchResult.Network
        }
        // 404 has no branch here and becomes Unknown, whereas the melviLix and followees calls
        // report it as NotFound.
        return when (response.status) {
            HttpStatusCode.OK -> ContactsSearchResult.Success(response.body<ContactList>())
            HttpStatusCode.BadRequest -> ContactsSearchResult.BadRequest
            HttpStatusCode.Forbidden -> ContactsSearchResult.Forbidden
            HttpStatusCode.Gone -> ContactsSearchResult.Gone
            HttpStatusCode.InternalServerError -> ContactsSearchResult.ServerError
            else -> ContactsSearchResult.Unknown
        }
    }

    suspend fun getMelviLixContacts(
        page: PageNumber,
        excludeEmptyMemo: Boolean,
        contactTypes: List<ContactType>?,
    ): MelviLixContactsResult {
        val response: HttpResponse = try {
            client.request {
                url {
                    path("contacts/melviLix")
                    parameter("page", page.number)
                    parameter("excludeEmptyMemo", excludeEmptyMemo)
                    contactTypes?.forEach { parameter("contactTypes", it) }
                }
                method = HttpMethod.Get
            }
        } catch (e: IOException) {
            return MelviLixContactsResult.Network
        }
        return when (response.status) {
            HttpStatusCode.OK -> MelviLixContactsResult.Success(response.body<MelviLixContactList>())
            HttpStatusCode.BadRequest -> MelviLixContactsResult.BadRequest
            HttpStatusCode.Forbidden -> MelviLixContactsResult.Forbidden
            HttpStatusCode.NotFound -> MelviLixContactsResult.NotFound
            HttpStatusCode.Gone -> MelviLixContactsResult.Gone
            HttpStatusCode.InternalServerError -> MelviLixContactsResult.ServerError
            else -> MelviLixContactsResult.Unknown
        }
    }

    /**
     * Takes no paging or filters and maps only OK and Forbidden; every other status, including 400
     * and 500, is reported as Unknown.
     */
    suspend fun getContactDrafts(): ContactDraftsResult {
        val response: HttpResponse = try {
            client.request {
                url {
                    path("contacts/drafts")
                }
                method = HttpMethod.Get
            }
        } catch (e: IOException) {
            return ContactDraftsResult.Network
        }
        return when (response.status) {
            HttpStatusCode.OK -> ContactDraftsResult.Success(response.body<ContactDraftList>())
            HttpStatusCode.Forbidden -> ContactDraftsResult.Forbidden
            else -> ContactDraftsResult.Unknown
        }
    }

    /**
     * Builds the same page, excludeEmptyMemo and contactTypes query as the melviLix call and
     * decodes the same ContactList type as the search call on success.
     */
    suspend fun getFollowingContacts(
        page: PageNumber,
        excludeEmptyMemo: Boolean,
        contactTypes: List<ContactType>?
    ): FollowingContactsResult {
        val response: HttpResponse = try {
            client.request {
                url {
                    path("contacts/followees")
                    parameter("page", page.number)
                    parameter("excludeEmptyMemo", excludeEmptyMemo)
                    contactTypes?.forEach { parameter("contactTypes", it) }
                }
                method = HttpMethod.Get
            }
        } catch (e: IOException) {
            return FollowingContactsResult.Network
        }
        return when (response.status) {
            HttpStatusCode.OK -> FollowingContactsResult.Success(response.body<ContactList>())
            HttpStatusCode.BadRequest -> FollowingContactsResult.BadRequest
            HttpStatusCode.Forbidden -> FollowingContactsResult.Forbidden
            HttpStatusCode.NotFound -> FollowingContactsResult.NotFound
            HttpStatusCode.Gone -> FollowingContactsResult.Gone
            HttpStatusCode.InternalServerError -> FollowingContactsResult.ServerError
            else -> FollowingContactsResult.Unknown
        }
    }

    suspend fun sendContactLog(
        screenName: String,
        contactId: String,
        action: Enum<*>,
        actionParam: String?,
    ): ContactLogResult {
        val response: HttpResponse = try {
            client.request {
                method = HttpMethod.Post
                // The body is form-encoded; action is sent by its enum constant name, and
                // actionParam is left out when null rather than sent empty.
                setBody(
                    FormDataContent(
                        Parameters.build {
                            append("action", action.name)
                            if (actionParam != null) {
                                append("actionParam", actionParam)
                            }
                        }
                    )
                )
                url {
                    path("contacts/$contactId/logs")
                }
                headers {
                    // The screen name travels as a request header, not as a form field.
                    append("X-SCREEN-NAME", screenName)
                }
            }
        } catch (e: IOException) {
            return ContactLogResult.Network
        }
        return when (response.status) {
            // Only 201 Created counts as success, so a 200 here would be reported as Unknown; the
            // response body is never read.
            HttpStatusCode.Created -> ContactLogResult.Success
            HttpStatusCode.BadRequest -> ContactLogResult.BadRequest
            HttpStatusCode.NotFound -> ContactLogResult.NotFound
            HttpStatusCode.Gone -> ContactLogResult.Gone
            HttpStatusCode.InternalServerError -> ContactLogResult.ServerError
            else -> ContactLogResult.Unknown
        }
    }
}
