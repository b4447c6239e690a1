package tracking

/**
 * Which phone number of a business card was tapped or called.
 */
enum class TelType {
    TEL1,
    TEL2,
    MOBILE,
}
