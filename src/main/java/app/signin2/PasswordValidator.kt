package app.signin2

/** What the new password's form makes of the typed passwords, in the order they are checked. */
class PasswordValidator {
    enum class PasswordCheckResult {
        BLANK_NEW_PASSWORD,
        BLANK_RE_PASSWORD,
        SAME_WITH_OLD_PASSWORD,
        NOT_SAME_WITH_RE_PASSWORD,
        SUCCESS,
    }
}
