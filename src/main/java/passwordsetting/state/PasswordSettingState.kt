package passwordsetting.state

/**
 * The password change screen's state: Initial, Loading while the change is sent, Success when it
 * is done, and the failure kinds the store tells apart.
 */
enum class PasswordSettingState {
    Initial,
    Loading,
    Success,
    InvalidCurrentPasswordError,
    UnsafePasswordError,
    PasswordAlreadyUsedError,
    UnknownError,
    NetworkError,
}
