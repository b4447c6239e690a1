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
    }
