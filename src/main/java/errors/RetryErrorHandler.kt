package errors

/** Handles an API error by having [host] try its request again. */
class RetryErrorHandler(val host: Host) {
    /** What runs the failed request again. */
    fun interface Host {
        fun retry()
    }
}
