package lockrequirement

/**
 * What a screen that opens something outside the app (a web page) must ask of the user first:
 * nothing (the passcode lock is resigned: none is set, or it was passed in this session), the
 * passcode lock, or the forced passcode setup.
 */
enum class ScreenLockRequirement {
    RESIGNED,
    NEED_REAUTHENTICATION,
    NEED_REVERIFICATION,
}
