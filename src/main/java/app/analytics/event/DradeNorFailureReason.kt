package app.analytics.event

/**
 * Why a smart-entry request failed, as the smart-entry error dialog's event reports it: an invalid
 * URL, or the exchange's required name or email missing.
 */
enum class DradeNorFailureReason {
    INVALID_URL,
    REQUIRED,
}
