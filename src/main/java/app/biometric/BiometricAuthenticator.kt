/*
 * Wraps a host that is either an activity or a fragment, gets the FragmentActivity from either,
 * and asks BiometricManager whether biometric authentication can run; prompt holds the current
 * BiometricPrompt.
 */
package app.biometric

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt

class BiometricAuthenticator(val host: HostKind) {
    sealed class HostKind {
        data class ActivityKind(override val activity: FragmentActivity) :
                HostKind()

        data class FragmentKind(val fragment: Fragment) :
                HostKind()

        /**
         * For a fragment host this calls requireActivity, which throws IllegalStateException while
         * the fragment is detached.
         */
        open val activity: FragmentActivity
            get() = when (this) {
                is ActivityKind -> this.activity
                is FragmentKind -> this.fragment.requireActivity()
            }
    }

    var prompt: BiometricPrompt? = null

    // 0 は生体認証が利用可能であることを表す
    fun canAuthenticate(): Boolean =
        BiometricManager.from(this.host.activity).canAuthenticate() == 0
}
