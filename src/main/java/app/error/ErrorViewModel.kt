package app.error

import androidx.lifecycle.MutableLiveData

/**
 * What an error view shows: which kind of error, and whether the retry it offers is running (the
 * retry stays available only while it is not).
 */
sealed class ErrorViewModel {
    /** True while a retry runs. */
    val isRetrying = MutableLiveData(false)

    /** An error of the conference day list. */
    class ConferenceDayErrorViewModel : ErrorViewModel()

    /** Any other error. */
    class OtherErrorViewModel : ErrorViewModel()
}
