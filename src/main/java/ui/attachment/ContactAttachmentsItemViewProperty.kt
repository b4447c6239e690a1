/*
 * Display data for one attachment row: the file name, whether it is uploading, and one flag per
 * error message.
 */
package ui.attachment

data class ContactAttachmentsItemViewProperty(
    val fileName: String,
    val uploading: Boolean,
    val showTooLongFileNameError: Boolean,
    val showTooLargeFileSizeError: Boolean,
    val showInvalidFileExtension: Boolean,
    val showInvalidCharacterError: Boolean,
    val showNetworkError: Boolean,
    val showUnknownError: Boolean,
    val showFailedError: Boolean,
)
