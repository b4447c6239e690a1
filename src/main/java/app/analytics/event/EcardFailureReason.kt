package app.analytics.event

/**
 * Why replying to a received e-card failed; events send its name.
 */
enum class EcardFailureReason {
    INVALID_TARGET,
    INVALID_REPLY_ECARD_IN_WELRERIO_TOKEN,
    NOT_AUTHORIZED_BY_ADMIN,
}
