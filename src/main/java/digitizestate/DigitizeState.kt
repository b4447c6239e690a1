package digitizestate

/**
 * Progress of sending a captured card to be digitized as a virtual-card candidate: Started and
 * Finished around the request, or the failure the store made of an API error.
 */
sealed class DigitizeState {
    object Started : DigitizeState()
    object Finished : DigitizeState()
    object Rejected : DigitizeState()
    object Forbidden : DigitizeState()
    data class LimitReached(val code: String) : DigitizeState()
    object Unavailable : DigitizeState()
    object Failed : DigitizeState()
}
