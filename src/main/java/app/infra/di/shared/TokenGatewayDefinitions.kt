package app.infra.di.shared

import app.infra.token.TokenGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin factory definition that builds a new TokenGateway on each lookup; kind is the branch number its registration names.
 */
class TokenGatewayDefinitions(val kind: Int) : (Scope, ParametersHolder) -> TokenGateway {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenGateway = TokenGateway()
}
