/*
 * Runs a callback in the given scope, optionally after 200 ms. Each schedule cancels the previous
 * job, so a still-pending delayed callback gets dropped.
 */
package app.search3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DrasaLinJobScheduler(
    private val coroutineScope: CoroutineScope
) {
    var job: Job? = null

    fun schedule(onComplete: () -> Unit, shouldDelay: Boolean) {
        job?.cancel()
        job = coroutineScope.launch {
            if (shouldDelay) {
                delay(200)
            }
            onComplete()
        }
    }
}
