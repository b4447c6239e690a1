package app.error2

abstract class ApiErrorConsumer<T : Any>(
    errorMessageHandler: ErrorMessageHandler,
    authManager: ForcedSignOutListener
) : ApiErrorHandler(errorMessageHandler, authManager), pb0.j_2<T> {

    /**
     * Values are ignored, and final keeps subclasses to customizing error handling only.
     */
    final override fun e(value: T) {
        // no-op
    }
}
