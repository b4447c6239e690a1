package companydetail.flux

import dispatcher.Dispatcher
import kotlinx.coroutines.Job
import company.detail.state.CompanyDetailLoader

class AutoDismissCompanyFollowTooltipActionCreator
    constructor(
        val store: Dispatcher,
        val repository: CompanyDetailLoader
    ) {
        // Set by AutoDismissCompanyFollowTooltipCoroutine; null until it first runs.
        var dismissJob: Job? = null
        /** Restarts the auto-dismiss countdown (the running one is cancelled). */
        suspend operator fun invoke() = kotlinx.coroutines.coroutineScope { app.companydetail2.JobResetCoroutine(this@AutoDismissCompanyFollowTooltipActionCreator).invoke(this) }
}
