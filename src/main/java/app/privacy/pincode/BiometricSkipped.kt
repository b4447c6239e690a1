/*
 * Start-check result the PIN presenter uses when the mode is not authentication.
 */
package app.privacy.pincode

object BiometricSkipped
