/*
 * Builds the melviLix contacts request: the path goes onto the first URLBuilder and the query
 * parameters onto the captured HttpRequestBuilder, while the second URLBuilder is unused.
 */
package app.contacts

import com.welrerio.domain.constant.ContactType
import app.auth.PageNumber
import app.network.appendPath
import io.ktor.http.URLBuilder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

class MelviLixRequestBuilder(
    private val builder: HttpRequestBuilder,
    private val page: PageNumber,
    private val excludeEmptyMemo: Boolean,
    private val contactTypes: List<ContactType>,
) : (URLBuilder, URLBuilder) -> Unit by { url, _ ->
    url.appendPath("contacts/melviLix")
    builder.parameter("page", page.number)
    builder.parameter("excludeEmptyMemo", excludeEmptyMemo)
    /**
     * excludeOwnContact is always sent as false, since it is not a constructor parameter.
     */
    builder.parameter("excludeOwnContact", false)
    for ((index, contactType) in contactTypes.withIndex()) {
        builder.parameter("contactTypes[$index]", contactType.name)
    }
}
