package contactevent

/**
 * Where an attachment download of the contact detail screen stands; the screen shows its progress
 * dialog while Downloading.
 */
enum class DownloadStatus {
    Downloading,
    Downloaded,
    ErrorReason,
}
