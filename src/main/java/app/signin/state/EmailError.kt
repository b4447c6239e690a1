/*
 * The sign-in email field's error: none, empty, or badly formatted.
 */
package app.signin.state

enum class EmailError {
    NONE,
    REQUIRED,
    INVALID_FORMAT,
}
