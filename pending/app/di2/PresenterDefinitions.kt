/*
 * Builds, for each numeric id, an object for a presenter-level dependency definition. Ids 1 to 3
 * read a Config from the call's ParametersHolder, forward it when resolving ActionDispatcher from
 * the Koin scope, and add a ResultListener from the scope. Id 2 also takes a Stateful from the
 * parameters, and id 3 a SessionComponent.
 */
package app.di2

import app.bridge.BridgeRegistry
import app.network.api.ResultListener
import app.network.api.SettingsProvider
import app.creator.DetailActionCreator
import app.handler.StateSyncHandler
import app.notice.NoticePresenter
import app.session.SessionActionCreator
import app.session.SessionComponent
import app.store.ActionDispatcher
import app.store.Config
import app.store.Stateful
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/** Definitions selected by [id], built from a Koin scope and its parameters. */
class PresenterDefinitions(private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts run before the id is checked, so every id fails on a null or wrong-typed
        // argument, even id 0, which uses neither.
        val scope = p1 as Scope
        val parametersHolder = p2 as ParametersHolder
        return when (id) {
            0 -> BridgeRegistry()
            1 -> {
                val config = parametersHolder.get<Config>()
                val dispatcher = scope.get<ActionDispatcher> { parametersOf(config) }
                val resultListener = scope.get<ResultListener>()
                DetailActionCreator(dispatcher, resultListener)
            }
            2 -> {
                val config = parametersHolder.get<Config>()
                val dispatcher = scope.get<ActionDispatcher> { parametersOf(config) }
                val stateful = parametersHolder.get<Stateful<*>>()
                val resultListener = scope.get<ResultListener>()
                StateSyncHandler(dispatcher, stateful, resultListener)
            }
            3 -> {
                val config = parametersHolder.get<Config>()
                val dispatcher = scope.get<ActionDispatcher> { parametersOf(config) }
                val session = parametersHolder.get<SessionComponent>()
                val settings = scope.get<SettingsProvider>()
                val resultListener = scope.get<ResultListener>()
                // Only the session's coroutineScope is passed on, not the SessionComponent itself.
                SessionActionCreator(dispatcher, session.coroutineScope, settings, resultListener)
            }
            else -> NoticePresenter(scope.get<ResultListener>())
        }
    }
}
