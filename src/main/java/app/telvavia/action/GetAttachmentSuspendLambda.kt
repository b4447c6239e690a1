package app.telvavia.action

import app.contact.RawBytes
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the whole attachment body into memory and closes the body afterwards,
 * also when reading fails.
 */
internal class GetAttachmentSuspendLambda(
    private val body: ResponseBody
) : suspend (CoroutineScope) -> RawBytes {

    override suspend fun invoke(scope: CoroutineScope): RawBytes {
        // After closing the body, use rethrows any read failure, so callers see the original
        // exception.
        return body.use {
            RawBytes(it.bytes())
        }
    }
}
