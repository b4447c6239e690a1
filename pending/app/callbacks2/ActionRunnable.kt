package app.callbacks2

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity

class ActionRunnable(
    val kind: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                target as AdvancedSearchActivity
                // 33 is View.FOCUS_UP, so this scrolls to the top.
                target.binding.scrollView.fullScroll(33)
            }

            1 -> {
                target as androidx.camera.core.c_2
                // Under the lock on u, w is cleared and a pending v is taken and nulled before f
                // runs, so each pending value is handed on at most once.
                synchronized(target.u) {
                    target.w = null
                    val pending = target.v
                    if (pending != null) {
                        target.v = null
                        target.f(pending)
                    }
                }
            }

            2 -> {
                val subscriber = target as CallbackToFutureAdapter.Completer<*>
                // Fails the subscriber instead of completing it.
                subscriber.setException(Exception("Failed to snapshot: OpenGLRenderer not ready."))
            }

            3 -> {
                target as com.google.android.material.sidesheet.d_2
                target.b = false
                val behavior = target.`this$0`
                val dragHelper = behavior.i
                if (dragHelper != null && dragHelper.g()) {
                    target.a(target.a)
                } else if (behavior.h == 2) {
                    behavior.x(target.a)
                }

            }

            4 -> {
                target as uf.n0_2.a_2
                target.a.action
                target.b.trySetResult(null)
            }

            else -> {
                target as v.q_2.f_2.b_2
                // Nothing runs once b is set.
                if (!target.b) {
                    target.`this$1`.`this$0`.let {
                        // The state check holds only while e is REOPENING.
                        Preconditions.checkState(it.e == v.q_2.e_2.REOPENING, null)
                        if (target.`this$1`.c()) {
                            it.G(true)

                        } else it.H(true)
                    }

                }
            }

        }
    }
}
