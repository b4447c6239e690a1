package app.contact.viewstate

/**
 * Why an attachment of the contact form cannot be uploaded; the attachment row shows a message for
 * each cause it holds.
 */
enum class AttachmentError {
    FAILED_GET_FILESIZE,
    FAILED_GET_FILENAME,
    INVALID_FILE_EXTENSION,
    INVALID_FILE_NAME_LENGTH,
    TOO_LARGE_FILE_SIZE,
    HAS_INVALID_CHARACTER,
    NETWORK_ERROR,
    UNKNOWN_ERROR,
}
