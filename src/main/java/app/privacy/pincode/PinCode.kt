/*
 * Start-check result that records whether the biometric-not-supported case was hit.
 */
package app.privacy.pincode

data class PinCode(val displayBiometricNotSupportedAlert: Boolean)
