/*
 * Gives a String its own type; it is stored as a plain String wherever it is not boxed.
 */
package app.auth

@JvmInline
value class DeviceLoggingId(val value: String)
