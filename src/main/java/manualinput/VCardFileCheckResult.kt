package manualinput

/**
 * Whether a vCard file may be sent for parsing: accepted, too large, or not a ".vcf" file.
 */
enum class VCardFileCheckResult {
    SUCCESS,
    OVER_MAX_FILE_SIZE,
    INVALID_FILE_FORMAT,
}
