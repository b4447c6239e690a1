package app.infra.di

import app.infra.service.HistoryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin factory definition that builds a new HistoryService on each lookup; kind is the branch number its registration names.
 */
class HistoryServiceDefinitions(val kind: Int) : (Scope, ParametersHolder) -> HistoryService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryService = HistoryService()
}
