package app.data

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

object ListUtils {
    /**
     * A job with no parent, so cancelling it ends every coroutine started under it and nothing
     * else.
     */
    fun newRootJob(): CompletableJob = Job()
}
