package app.infra.di

import app.infra.service.DeviceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin factory definition that builds a new DeviceService on each lookup; kind is the branch number its registration names.
 */
class DeviceServiceDefinitions(val kind: Int) : (Scope, ParametersHolder) -> DeviceService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceService = DeviceService()
}
