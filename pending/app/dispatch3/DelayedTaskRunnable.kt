/*
 * Runs one of three deferred tasks chosen by kind. The first calls the activity's back-press
 * handler and tolerates two known framework failures. The second records an AppStartTrace pre-draw
 * metric when it.o is still unset. Otherwise every element of target.d is set to null while
 * holding target's monitor.
 */
package app.dispatch3

import com.google.firebase.perf.metrics.AppStartTrace
import d9.f_2
import java.util.Collections

class DelayedTaskRunnable(val kind: Int, val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ActivityHost
                runCatching { ActivityHost.`access$onBackPressed$s1027565324`(activity) }.onFailure {
                    // Only these two exact type-and-message pairs are swallowed. Any other failure
                    // is rethrown, including the same type with a different message.
                    if (it is IllegalStateException && it.message == "Can not perform this action after onSaveInstanceState")
                        return

                    if (it is NullPointerException && it.message == "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")
                        return

                    throw it
                }
            }
            1 -> (target as AppStartTrace).let {
                // Assigning it.o here keeps a later run from adding the metric a second time.
                if (it.o == null) {
                    it.o = hg.i_2()
                    val builder = ig.n_2.V()
                    builder.w("_experiment_preDrawFoQ")
                    builder.t(it.b().a)
                    builder.u(it.b().b(it.o))
                    val metric = builder.n()
                    val traceBuilder = it.d
                    traceBuilder.q(metric)
                    it.d(traceBuilder)
                }
            }
            else -> (target as f_2).let {
                synchronized(it) {
                    // Every slot becomes null but the list keeps its size.
                    Collections.fill(it.d, null)
                }
            }
        }
    }
}
