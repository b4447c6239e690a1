package app.support2

import java.io.IOException

/**
 * Receives the outcome of one HTTP exchange: the URL, the status, the I/O error if it failed, and
 * the body and headers if it answered.
 */
interface HttpResultCallback {
    fun d(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
