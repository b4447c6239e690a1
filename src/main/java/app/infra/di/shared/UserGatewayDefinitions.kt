package app.infra.di.shared

import app.infra.user.UserGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin factory definition that builds a new UserGateway on each lookup; kind is the branch number its registration names.
 */
class UserGatewayDefinitions(val kind: Int) : (Scope, ParametersHolder) -> UserGateway {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserGateway = UserGateway()
}
