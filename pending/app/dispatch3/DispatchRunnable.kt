/*
 * Runs one of four actions chosen by kind. Any kind other than 0, 1 or 2 treats target as a
 * no-argument function and invokes it.
 */
package app.dispatch3

class DispatchRunnable(val kind: Int, val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as ActivityHost.DrawnExecutor).let { executor ->
                executor.runnable?.run()
                // Clearing the field makes a second run do nothing.
                executor.runnable = null
            }
            1 -> (target as com.google.android.material.timepicker.c_2).g()
            2 -> d8.d_2.b(target as d8.d_2)
            else -> (target as Function0<*>).invoke()
        }
    }
}
