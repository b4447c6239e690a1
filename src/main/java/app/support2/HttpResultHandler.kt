package app.support2

import java.io.IOException

/**
 * Handles HTTP outcomes handed on by the HttpResultCallback implementations: B with the
 * request's name and entries, K with the response's headers.
 */
interface HttpResultHandler {
    fun B(success: Boolean, status: Int, error: IOException?, body: ByteArray?, name: String?, entries: ArrayList<*>?)

    fun K(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
