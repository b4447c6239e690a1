/*
 * Builds, for each numeric id, an object for a service-level dependency definition from a Koin
 * scope. Id 0 needs only scope lookups, while every other id reads a Config from the parameters
 * and forwards it when resolving ActionDispatcher.
 */
package app.di2

import app.bridge.BridgeSettings
import app.bridge.StoreBridge
import app.network.api.ResultListener
import app.creator.RepositoryActionCreator
import app.handler.ActionRelay
import app.repository.ItemRepository
import app.store.ActionDispatcher
import app.store.Config
import app.store.Store2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/** Definitions selected by [id], built from a Koin scope and its parameters. */
class ServiceDefinitions(private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        val parametersHolder = p2 as ParametersHolder
        return when (id) {
            // StoreBridge wraps the Store2 and BridgeSettings found in the scope; the parameters
            // go unused here, though they are still cast above.
            0 -> StoreBridge(scope.get<Store2>(), scope.get<BridgeSettings>())
            1 -> {
                val config = parametersHolder.get<Config>()
                val dispatcher = scope.get<ActionDispatcher> { parametersOf(config) }
                RepositoryActionCreator(
                    scope.get<ItemRepository>(),
                    dispatcher,
                    scope.get<ResultListener>()
                )
            }
            else -> {
                // Any id other than 0 and 1 lands here, including negative ones.
                val config = parametersHolder.get<Config>()
                val dispatcher = scope.get<ActionDispatcher> { parametersOf(config) }
                ActionRelay(dispatcher)
            }
        }
    }
}
