package lambdas

import com.google.android.datatransport.Transformer
import sessions.SessionEvent

/**
 * Stand-in for Firebase Sessions' event encoder lambda (firebase-sessions is not served): turns a
 * session event into the JSON bytes the transport sends. The stand-in event has no fields, so its
 * JSON is an empty object.
 */
class SessionEventTransformer(@Suppress("unused") private val logger: Any) : Transformer<SessionEvent, ByteArray> {
    override fun apply(event: SessionEvent): ByteArray = "{}".toByteArray(Charsets.UTF_8)
}
