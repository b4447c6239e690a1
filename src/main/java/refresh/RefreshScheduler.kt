package refresh

import app.signout.SignOutTask2

/**
 * Runs [refresh] for a posted [Trigger]; [isScheduled] tells whether a trigger is still waiting, and
 * is reset before the refresh runs.
 */
abstract class RefreshScheduler {

    var isScheduled: Boolean = false

    abstract fun refresh()

    inner class Trigger : Runnable {
        val outer: RefreshScheduler get() = this@RefreshScheduler

        override fun run() = SignOutTask2(2, this).run()
    }
}
