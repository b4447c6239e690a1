/*
 * Bundles several unrelated callbacks in one object whose behaviour depends on the two constructor
 * values: each method casts uploader to the type it needs, so a caller that passes another kind
 * gets a ClassCastException. send posts a gzip-compressed JSON batch and turns the HTTP result
 * into a response of status, redirect URL and a value read from the reply body. apply forwards to
 * a ResponseMapper and casts by shape, b dispatches an event to MainActivity, d hands a task to
 * CrashlyticsWorker, and run fires a listener.
 */
package app.network.transport

import android.util.Log
import app.analytics.event.ActionDispatcher
import app.analytics.event.DefaultActionDispatcher
import app.analytics.event.OwnersRequest
import app.analytics.event.TrackerEvent
import app.screen.ActionTarget
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.welrerio.feature.main.MainActivity
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** Several small callbacks sharing one class; [shape] picks the behaviour where it matters. */
class CctUploader(private val shape: Int, private val uploader: Any) : ub0.d_2<Any?, Any?>, oc.b_2<Any?, Any?>, ub0.a_2,
    e.b_2<Any?> {

    /** Posts the gzipped JSON batch and maps the HTTP outcome to a response. */
    @Throws(IOException::class)
    fun send(obj: Any?): qa.b_2.b_3 {
        // The request supplies the target URL (a), the body to encode (b) and an optional API key
        // (c); the backend supplies the encoder (a) and the read timeout (g).
        val request = obj as qa.b_2.a_2
        val backend = this.uploader as qa.b_2
        val url2 = request.a
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Making request to: %s", url2)
        }
        // Opening the connection does not contact the server yet; the request goes out when the
        // output stream is requested below.
        val httpURLConnection = request.a.openConnection() as HttpURLConnection
        // Connecting may take up to 30000 ms, that is 30 seconds, while the read limit comes from
        // the backend.
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(backend.g)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed automatically, so 301, 302 and 307 reach the check below and
        // go back to the caller with their Location.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is written through a GZIPOutputStream, which is why Content-Encoding says gzip;
        // Accept-Encoding invites a compressed reply, decoded further down only when the server
        // labels it gzip.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        // A null key means the header is left out entirely.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The inner use closes the GZIP stream first, which finishes the compressed data, and
            // only then is the connection's output stream closed.
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val encoder = backend.a
                    val body = request.b
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val config = encoder.a as hf.e_2
                    val jsonWriter = hf.f_2(writer, config.a, config.b, config.c, config.d)
                    jsonWriter.h(body)
                    jsonWriter.j()
                    jsonWriter.b.flush()
                }
            }
        } catch (connectException: ConnectException) {
            // A refused connection or an unknown host both give (500, null, 0); these catches come
            // before the IOException one because both types are IOException subclasses.
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return qa.b_2.b_3(500, null, 0L)
        } catch (unknownHostException: UnknownHostException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return qa.b_2.b_3(500, null, 0L)
        } catch (encodingException: EncodingException) {
            // A failure to encode the body, or any other I/O error while writing, gives (400,
            // null, 0).
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return qa.b_2.b_3(400, null, 0L)
        } catch (iOException: IOException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return qa.b_2.b_3(400, null, 0L)
        }
        // Reading the status is outside the try, so an IOException here propagates to the caller
        // as the @Throws declares.
        val responseCode = httpURLConnection.getResponseCode()
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Status Code: %d", responseCode)
        }
        wa.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        wa.a_2.a(
            "CctTransportBackend",
            "Content-Encoding: %s",
            httpURLConnection.getHeaderField("Content-Encoding")
        )
        // For example a 307 with a Location header comes back as (307, that URL, 0) without the
        // body being read.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val url = URL(httpURLConnection.getHeaderField("Location"))
            return qa.b_2.b_3(responseCode, url, 0L)
        }
        // Any other status, such as 404 or 503, returns (code, null, 0) and leaves the body
        // unread; only 200 goes on to parse the reply.
        if (responseCode != 200) {
            return qa.b_2.b_3(responseCode, null, 0L)
        }
        val inputStream = httpURLConnection.getInputStream()
        return inputStream.use {
            // The reply is unwrapped only when Content-Encoding is exactly gzip; otherwise the raw
            // stream is read.
            val stream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // The a field of the parsed body becomes the third value, so a 200 reply yields
                // (200, null, that value).
                val nextRequestMillis = ra.v_2.a(BufferedReader(InputStreamReader(stream))).a
                qa.b_2.b_3(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * Casts the result of the mapper's l by shape: 0 expects a List, 2 and 3 a pb0.o_2, and every
     * other shape, including 1, a pc0.l_2; a mismatch throws ClassCastException.
     */
    override fun apply(obj: Any?): Any? {
        val mapper = this.uploader as ResponseMapper
        when (this.shape) {
            0 -> {
                return mapper.l(obj) as List<*>
            }
            2 -> {
                return mapper.l(obj) as pb0.o_2<*>
            }
            3 -> {
                return mapper.l(obj) as pb0.o_2<*>
            }
            else -> {
                return mapper.l(obj) as pc0.l_2<*, *>
            }
        }
    }

    /**
     * True dispatches TrackerEvent(5) and false dispatches OwnersRequest(5), both through the
     * activity's dispatcher, which must be a DefaultActionDispatcher for the cast to succeed.
     */
    override fun b(obj: Any?) {
        val granted = obj as Boolean
        val activity = this.uploader as MainActivity
        if (granted) {
            val dispatcher: ActionDispatcher = activity.actionDispatcher()
            (dispatcher as DefaultActionDispatcher).dispatch(TrackerEvent(5))
        } else {
            val dispatcher: ActionDispatcher = activity.actionDispatcher()
            (dispatcher as DefaultActionDispatcher).dispatch(OwnersRequest(5))
        }
    }

    /**
     * Forwards uploader, as an oc.g_2, together with the task to CrashlyticsWorker.f and returns
     * its result unchanged.
     */
    override fun d(task: oc.h_2<Any?>): Any? {
        return CrashlyticsWorker.f(this.uploader as oc.g_2<Any?>, task)
    }

    /**
     * Requires uploader to be an ActionTarget and calls its listener's onAction on every run.
     */
    override fun run() {
        (this.uploader as ActionTarget).listener.onAction()
    }
}
