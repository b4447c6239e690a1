package app.analytics.event

/**
 * The way the user signed in, logged when the login flow completes.
 */
enum class LoginType {
    NORMAL,
    AUTO,
    ONETIME_PASSWORD,
    INTUNE,
    PASSWORD_RESET,
}
