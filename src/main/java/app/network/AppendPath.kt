package app.network

import io.ktor.http.URLBuilder
import io.ktor.http.appendEncodedPathSegments

/**
 * Appends an API path such as "accounts/me/password/reset" to the request's URL; the client's
 * default request puts it under the API base URL.
 */
fun URLBuilder.appendPath(path: String) {
    appendEncodedPathSegments(path.split('/'))
}
