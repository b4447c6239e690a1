package app.account.state

/**
 * The outcome of uploading a cropped photo: Cancel when it was uploaded, Save when there was no
 * image to upload, Reset, Start and Retry after a network, server or other failure.
 */
enum class AccountSettingEvent {
    Save,
    Cancel,
    Reset,
    Start,
    Retry,
}
