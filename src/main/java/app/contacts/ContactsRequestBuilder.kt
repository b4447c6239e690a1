/*
 * Builds the contacts list request: the path goes onto the first URLBuilder, and the query
 * parameters go onto the captured HttpRequestBuilder, while the second URLBuilder is ignored.
 */
package app.contacts

import com.welrerio.domain.constant.ContactType
import app.auth.PageNumber
import app.auth.UserId
import app.network.appendPath
import io.ktor.http.URLBuilder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

class ContactsRequestBuilder(
    private val builder: HttpRequestBuilder,
    private val page: PageNumber,
    private val hasMemo: Boolean?,
    private val contactTypes: List<ContactType>,
    private val internalAttendeeUserIds: List<UserId>?,
    private val ownerUserIds: List<UserId>?,
) : (URLBuilder, URLBuilder) -> Unit by { url, _ ->
    url.appendPath("contacts")
    builder.parameter("page", page.number)
    /**
     * Ktor's parameter skips null values, so a null hasMemo sends no hasMemo parameter.
     */
    builder.parameter("hasMemo", hasMemo)
    for ((index, contactType) in contactTypes.withIndex()) {
        // Each type gets an indexed key, e.g. two types give contactTypes[0] and contactTypes[1].
        builder.parameter("contactTypes[$index]", contactType.name)
    }
    internalAttendeeUserIds?.let {
        // A null list omits the parameter; otherwise the IDs are joined with commas, e.g. 3 and 7
        // become 3,7.
        builder.parameter("internalAttendeeUserIds", it.map { userId -> userId.value }.joinToString(","))
    }
    ownerUserIds?.let {
        builder.parameter("ownerUserIds", it.map { userId -> userId.value }.joinToString(","))
    }
}
