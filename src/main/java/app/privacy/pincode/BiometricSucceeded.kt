/*
 * Start-check result used when stored biometric use is on and the authenticator reports success.
 */
package app.privacy.pincode

object BiometricSucceeded
