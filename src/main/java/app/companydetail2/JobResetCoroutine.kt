/*
 * Restarts the follow-tooltip auto-dismiss: any previous dismiss job on the shared holder is
 * stopped and cleared before a fresh auto-dismiss coroutine starts.
 */
package app.companydetail2

import companydetail.flux.AutoDismissCompanyFollowTooltipActionCreator
import companydetail.flux.AutoDismissCompanyFollowTooltipCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class JobResetCoroutine(
    private val holder: AutoDismissCompanyFollowTooltipActionCreator
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancel the running dismiss job before starting a new one
        holder.dismissJob?.cancel()
        holder.dismissJob = null
        // coroutineScope waits for every child started inside it, so invoke returns only once work
        // launched here by execute has ended.
        coroutineScope { AutoDismissCompanyFollowTooltipCoroutine(holder).execute(this) }
    }
}
