/*
 * Runnable that, for each entry in an operation's list, calls d with the entry's view and the
 * container.
 */
package app.transition

import android.view.ViewGroup

class OperationsRunnable(val effect: androidx.fragment.app.c_2.g_2,
                         val container: ViewGroup): Runnable {
    override fun run() {
        val operation = effect
        val operationsList = operation.c
        for (operationsItem: androidx.fragment.app.c_2.h_2 in operationsList) {
            val impl = operationsItem.a
            val view = impl.c.view
            // Entries whose fragment has no view are skipped.
            if (view != null) {
                impl.a.d(view, container)
            }
        }
    }
}
