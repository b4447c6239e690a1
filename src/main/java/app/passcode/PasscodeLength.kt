package app.passcode

/** The number of digits a passcode has, as the passcode input's length choice hands it on. */
enum class PasscodeLength(val digits: Int) {
    FOUR(4),
    SIX(6),
    EIGHT(8),
}
