/*
 * The sign-in password field's error: none, or left empty.
 */
package app.signin.state

enum class PasswordError {
    NONE,
    REQUIRED,
}
