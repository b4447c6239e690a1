package applog

import app.log.Loggers
import io.ktor.client.plugins.logging.Logger

/**
 * The HTTP client's logger: hands each message to every registered writer of [Loggers] under the
 * "HttpClient" tag, with no throwable; with no writers the message is dropped. [kind] is the
 * variant the client asks for (1 is the only one in use).
 */
class AppLogger(@JvmField val kind: Int) : Logger {

    override fun log(message: String) {
        Loggers.loggers.forEach { logger ->
            logger.log("HttpClient", message, null)
        }
    }
}
