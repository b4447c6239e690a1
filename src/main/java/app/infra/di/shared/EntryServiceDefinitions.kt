package app.infra.di.shared

import app.infra.service.EntryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin factory definition that builds a new EntryService on each lookup; kind is the branch number its registration names.
 */
class EntryServiceDefinitions(val kind: Int) : (Scope, ParametersHolder) -> EntryService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EntryService = EntryService()
}
