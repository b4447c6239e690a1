package app.notification2

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.utility.AnonymizedException
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

internal class TwilioTokenErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(coroutineContext: CoroutineContext, exception: Throwable) {
        // IOException is dropped without reporting, and HttpException only has its response read;
        // every other exception is reported to Crashlytics.
        when (exception) {
            is IOException -> {
            }

            is HttpException -> {
                exception.response()
            }

            else -> {
                // Wrapping in AnonymizedException gives a fixed message and keeps the cause
                // attached.
                AnonymizedException.AnonymizedExceptionFactory.wrap(
                    "Unknown error occurred when registering the twilio token.",
                    exception,
                ).let {
                    // runCatching keeps a failure inside recordException from escaping this
                    // handler.
                    kotlin.runCatching {
                        Firebase.crashlytics.recordException(it)
                        it.toString()
                    }
                }
            }
        }
    }
}
