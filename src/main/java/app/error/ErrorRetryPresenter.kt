package app.error

/**
 * Presenter of a screen whose error view offers a retry: the view shows the retry button through
 * its error handler, and a tap calls [onRetryButtonClick].
 */
abstract class ErrorRetryPresenter(val view: View) {

    abstract fun onRetryButtonClick()

    interface View {
        val errorHandler: RetryErrorHandler
        val presenter: ErrorRetryPresenter
    }

    fun interface RetryErrorHandler {
        fun showRetry(onRetry: () -> Unit)
    }
}
