package state

/** Whether the virtual card is shared by URL, as the URL sharing section's layout shows it. */
sealed class UrlSharingState {
    object NotShared : UrlSharingState()
    object Shared : UrlSharingState()
}
