package app.infra.di

import app.infra.service.JobService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin factory definition that builds a new JobService on each lookup; kind is the branch number its registration names.
 */
class JobServiceDefinitions(val kind: Int) : (Scope, ParametersHolder) -> JobService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JobService = JobService()
}
