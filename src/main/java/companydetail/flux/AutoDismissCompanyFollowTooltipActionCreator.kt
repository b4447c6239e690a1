/*
 * Holds the dispatcher, the loader and the pending dismiss job; invoking it passes itself to
 * JobResetCoroutine inside a fresh coroutine scope.
 */
package companydetail.flux

import dispatcher.Dispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import app.companydetail2.JobResetCoroutine
import company.detail.state.CompanyDetailLoader

class AutoDismissCompanyFollowTooltipActionCreator
    constructor(
        val store: Dispatcher,
        val repository: CompanyDetailLoader
    ) {
        // Written by AutoDismissCompanyFollowTooltipCoroutine.execute, which stores each launched
        // countdown here so it can later be cancelled.
        var dismissJob: Job? = null

        /** Restarts the auto-dismiss countdown (the running one is cancelled). */
        suspend operator fun invoke() = coroutineScope {
            // coroutineScope returns only after every child it launched finishes, so invoke
            // suspends for the whole countdown.
            JobResetCoroutine(this@AutoDismissCompanyFollowTooltipActionCreator).invoke(this)
        }
    }
