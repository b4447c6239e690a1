/*
 * Wraps a user id string; equality and hashing compare the value.
 */
package app.auth

data class UserId(val value: String) {
}
