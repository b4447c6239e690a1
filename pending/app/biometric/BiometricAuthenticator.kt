package app.biometric

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import r.n_2
import r.o_2

class BiometricAuthenticator(private val parent: HostKind) {
    /**
     * Both kinds resolve to a FragmentActivity. For a fragment, requireActivity throws if it is
     * not attached.
     */
    sealed class HostKind {
        data class ActivityKind(val activity: FragmentActivity) :
                HostKind()

        data class FragmentKind(val fragment: Fragment) :
                HostKind()

        fun getActivity(): FragmentActivity =
            when (this) {
                is ActivityKind -> this.activity
                is FragmentKind -> this.fragment.requireActivity()
            }
    }

    /**
     * PinCodeAuthCallback clears this on success, failure and error alike.
     */
    var prompt: o_2? = null

    // 0 は生体認証が利用可能であることを表す
    fun canAuthenticate(): Boolean =
        n_2(n_2.c_2(this.parent.getActivity())).a() == 0
}
