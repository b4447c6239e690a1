package prompt

/** Whether the inbox offers to share cards; Available holds how many wait. */
sealed interface SharingPrompt {
    data class Available(val count: Int) : SharingPrompt
}
