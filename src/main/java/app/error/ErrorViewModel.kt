package app.error

import androidx.lifecycle.MutableLiveData

/**
 * An error a screen shows in place of its content, with a retry: the retry is offered only while
 * none runs ([isRetrying]).
 */
sealed class ErrorViewModel {

    val isRetrying = MutableLiveData(false)

    /** The conference day's list could not be loaded. */
    class ConferenceDayErrorViewModel : ErrorViewModel()

    /** Any other failure. */
    class OtherErrorViewModel : ErrorViewModel()
}
