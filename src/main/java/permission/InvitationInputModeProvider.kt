package permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for runtime permissions from a fragment or an activity. [request] emits true once when every
 * permission is granted, at once if they already are, else after the system dialog answers.
 */
open class InvitationInputModeProvider private constructor(
    private val host: FragmentActivity?,
    private val fragment: Fragment?,
) {
    constructor(activity: FragmentActivity) : this(activity, null)
    constructor(fragment: Fragment) : this(null, fragment)

    private val context get() = host ?: fragment!!.requireContext()
    private val fragmentManager: FragmentManager get() = host?.supportFragmentManager ?: fragment!!.childFragmentManager

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun request(permissions: Array<String>): Observable<Boolean> = Observable.defer {
        if (permissions.all(::isGranted)) {
            Observable.just(true)
        } else {
            val requester = RequestFragment()
            fragmentManager.beginTransaction().add(requester, TAG).commitNow()
            requester.result.doOnSubscribe { requester.ask(permissions) }.take(1)
        }
    }

    /** A fragment without a view that asks the system and hands the answer on. */
    class RequestFragment : Fragment() {
        val result: PublishSubject<Boolean> = PublishSubject.create()

        fun ask(permissions: Array<String>) {
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            result.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private companion object {
        const val TAG = "permission.InvitationInputModeProvider"
        const val REQUEST_CODE = 42
    }
}
