/*
 * Drops expected failures, wraps every other throwable with its message in an AnonymizedException,
 * and records that to Crashlytics; runCatching contains any failure of the recording itself.
 */
package feature.sync.common

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.utility.AnonymizedException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * 致命的ではないエラーを Crashlytics にのみ送信する。
 *
 * Timber には書き込まないため、ローカルログへは残さない。
 * Crashlytics 送信後も例外は握りつぶし、呼び出し元の処理を中断しない。
 */
class NonFatalErrorReporter {
    fun reportNonFatal(message: String, throwable: Throwable) {
        // Cancelled work, refused connections, failed host lookups, TLS errors (subclasses
        // included) and HTTP 401 responses are never reported; other HTTP status codes still are.
        if (throwable is CancellationException ||
            throwable is ConnectException ||
            throwable is UnknownHostException ||
            throwable is SSLException ||
            (throwable is HttpException && throwable.code() == 401)
        ) {
            return
        }

        val anonymizedException = AnonymizedException.create(message, throwable)
        runCatching {
            Firebase.crashlytics.recordException(anonymizedException)
            anonymizedException.toString()
        }
    }
}
