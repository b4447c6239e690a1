package app.chat.history

/**
 * Only Shown carries a name; Unreadable and Transcribing carry no data.
 */
sealed class TranscriptionState  {
    data class Shown(val name: String): TranscriptionState()
    object Unreadable: TranscriptionState()
    object Transcribing: TranscriptionState()
}
