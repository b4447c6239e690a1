/*
 * Builds, for each numeric id, an object for a screen-level dependency definition, resolving
 * collaborators from a Koin scope. Only id 2 reads the parameters, taking a Config and forwarding
 * it when resolving ActionDispatcher.
 */
package app.di2

import app.bridge.BridgeClient
import app.data.LocalDataSource
import app.data.RemoteDataSource
import app.handler.DispatchHandler
import app.mapper.ItemMapper
import app.model.DefaultModelFactory
import app.service.SyncService
import app.store.ActionDispatcher
import app.store.Config
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/** Definitions selected by [id], built from a Koin scope and its parameters. */
class ScreenDefinitions(private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These casts run for every id, so even ItemMapper and DefaultModelFactory, which use
        // neither argument, need a valid Scope and ParametersHolder.
        val scope = p1 as Scope
        val parameterHolder = p2 as ParametersHolder
        return when (id) {
            0 -> SyncService(
                scope.get<LocalDataSource>(),
                scope.get<RemoteDataSource>(),
                scope.get<BridgeClient>()
            )
            1 -> ItemMapper()
            2 -> {
                val config = parameterHolder.get<Config>()
                val dispatcher = scope.get<ActionDispatcher> { parametersOf(config) }
                DispatchHandler(dispatcher)
            }
            else -> DefaultModelFactory()
        }
    }
}
