/*
 * Base type for a fragment host that wraps one activity and exposes it as both host and context.
 * It also holds one Handler and one CompanyNewsOptions.
 */
package app.transition

import android.os.Handler
import android.view.LayoutInflater
import androidx.fragment.app.f_2
import java.io.PrintWriter

abstract class FragmentHost<H>(activity: f_2) : CompanyNewsItem() {
    abstract fun getActivity(): f_2?
    abstract fun getLayoutInflater(): LayoutInflater
    abstract fun dump(writer: PrintWriter, args: Array<String>?)
    abstract fun supportsFeature(feature: String?): Boolean
    abstract fun onInvalidateOptionsMenu()

    val host: f_2 = activity
    val context: f_2 = activity
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the host must be
     * built on a thread that has a Looper.
     */
    val handler = Handler()
    val manager: CompanyNewsOptions = CompanyNewsOptions()
}
