/*
 * Contract for asking, against an activity, whether biometrics can be checked and are enrolled.
 */
package app.privacy.pincode

import android.app.Activity

interface BiometricChecker {
    fun canCheckBiometrics(activity: Activity): Boolean
    fun isBiometricEnrolled(activity: Activity): Boolean
}
