package app.infra.di

import app.infra.network.NetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin factory definition that builds a new NetworkClient on each lookup; kind is the branch number its registration names.
 */
class NetworkClientDefinitions(val kind: Int) : (Scope, ParametersHolder) -> NetworkClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkClient = NetworkClient()
}
