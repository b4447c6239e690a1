package app.infra.di

import app.infra.service.BackupService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin factory definition that builds a new BackupService on each lookup; kind is the branch number its registration names.
 */
class BackupServiceDefinitions(val kind: Int) : (Scope, ParametersHolder) -> BackupService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BackupService = BackupService()
}
