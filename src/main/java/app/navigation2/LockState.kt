package app.navigation2

/**
 * What the app asks of the user on start: nothing, the passcode lock, or the forced passcode
 * setup. PasscodeLockMonitor branches on the ordinal (1 opens the lock screen).
 */
enum class LockState {
    NONE,
    PASSCODE_LOCK,
    FORCE_PASSCODE_LOCK_SETTING
}
