/*
 * Holds one response's send and receive times, a handshake flag and its header list, built either
 * from an okhttp3.Response or from a source read in the same field order that writeTo writes. That
 * order is: sent time, received time, handshake flag, header count, then one line per header. The
 * two lazy properties scan headers by index for the first entry matching their header name
 * ignoring case, so they see whatever headers either constructor stored.
 */
package http.cache

import okhttp3.Headers as r_2
import java.io.IOException
import ph0.c0_2
import ph0.d0_2

/**
 * Response metadata (timestamps, TLS flag and headers) stored as newline-separated text.
 */
class ImageHolder {
    /**
     * Computed once on first read with no synchronization. It is null when no entry matches, and
     * the first match wins when the name repeats.
     */
    val cacheControl by lazy(LazyThreadSafetyMode.NONE) {
        (0 until headers.size()).firstOrNull { headers.f(it).equals("Cache-Control", ignoreCase = true) }
            ?.let { headers.p(it) }
    }
    /**
     * Same lookup as cacheControl, for Content-Type.
     */
    val contentType by lazy(LazyThreadSafetyMode.NONE) {
        (0 until headers.size()).firstOrNull { headers.f(it).equals("Content-Type", ignoreCase = true) }
            ?.let { headers.p(it) }
    }
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val hasHandshake: Boolean
    val headers: r_2

    constructor(source: d0_2) {
        // Each field comes from its own line; text that is not a number makes toLong or toInt
        // throw NumberFormatException.
        sentRequestMillis = source.s(Long.MAX_VALUE).toLong()
        receivedResponseMillis = source.s(Long.MAX_VALUE).toLong()
        // Any positive number counts as true; zero or a negative number counts as false.
        hasHandshake = source.s(Long.MAX_VALUE).toInt() > 0
        // A count of zero leaves the header list empty, and the loop reads no further lines.
        val headerCount = source.s(Long.MAX_VALUE).toInt()
        val headersBuilder = r_2.a_2()
        for (i in 0 until headerCount) {
            val line = source.s(Long.MAX_VALUE)
            // Each header line is "name:value"; the name is trimmed, the value kept as is.
            val separator = line.indexOf(':')
            if (separator == -1) {
                // One line without a colon aborts the whole read rather than skipping that header.
                throw IllegalArgumentException("Unexpected header: $line")
            }
            // For "Content-Type: text/html" the name becomes "Content-Type" and the value "
            // text/html", keeping the leading space.
            val name = line.substring(0, separator).trim()
            val value = line.substring(separator + 1)
            headersBuilder.c(name, value)
        }
        headers = headersBuilder.d()
    }

    constructor(response: okhttp3.Response) {
        sentRequestMillis = response.k
        receivedResponseMillis = response.l
        hasHandshake = response.e != null
        headers = response.f
    }

    @Throws(IOException::class)
    fun writeTo(cacheRequest: c0_2) {
        // Fields go out in the order the reading constructor consumes them, so changing one order
        // without the other breaks stored entries.
        cacheRequest.O0(sentRequestMillis)
        cacheRequest.K(10)
        cacheRequest.O0(receivedResponseMillis)
        cacheRequest.K(10)
        // The flag is written as 1 or 0, which the reader turns back into a Boolean by testing
        // whether it is greater than zero.
        cacheRequest.O0(if (hasHandshake) 1L else 0L)
        cacheRequest.K(10)
        // The count goes before the entries so the reader knows how many header lines to consume.
        cacheRequest.O0(headers.size().toLong())
        cacheRequest.K(10)
        for (i in 0 until headers.size()) {
            cacheRequest.c0(headers.f(i))
            cacheRequest.c0(": ")
            cacheRequest.c0(headers.p(i))
            cacheRequest.K(10)
        }
    }
}
