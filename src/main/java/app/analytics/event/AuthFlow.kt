package app.analytics.event

/**
 * How a sign-in was authenticated: password alone, password on a device already trusted for the
 * second factor, or the first two-factor sign-in on this device.
 */
enum class AuthFlow {
    NORMAL,
    TWO_FACTOR_AUTHENTICATION,
    FIRST_TWO_FACTOR_AUTHENTICATION,
}
