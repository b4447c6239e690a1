/*
 * Builds the followees request: the path goes onto the first URLBuilder, and page, memo filter and
 * contact types go onto the captured HttpRequestBuilder, while the second URLBuilder is unused.
 */
package app.contacts

import com.welrerio.domain.constant.ContactType
import app.auth.PageNumber
import app.network.appendPath
import io.ktor.http.URLBuilder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

/**
 * Matches MelviLixRequestBuilder, but without excludeOwnContact.
 */
class FolloweesRequestBuilder(
    private val builder: HttpRequestBuilder,
    private val page: PageNumber,
    private val excludeEmptyMemo: Boolean,
    private val contactTypes: List<ContactType>,
) : (URLBuilder, URLBuilder) -> Unit by { url, _ ->
    url.appendPath("contacts/followees")
    builder.parameter("page", page.number)
    builder.parameter("excludeEmptyMemo", excludeEmptyMemo)
    /**
     * Each type gets its own indexed key, and an empty list adds no type parameters.
     */
    for ((index, contactType) in contactTypes.withIndex()) {
        builder.parameter("contactTypes[$index]", contactType.name)
    }
}
