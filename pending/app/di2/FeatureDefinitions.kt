/*
 * Returns, for each numeric id, one object built for a dependency definition. Most ids cast the
 * first argument to a Koin Scope and look up collaborators there. Ids 1 and 4 also read a Config
 * from the second argument, a ParametersHolder, and forward it when resolving ActionDispatcher. Id
 * 2 instead turns a PagingItem into a string key, and any unmatched id yields a ViewStateFactory.
 */
package app.di2

import app.bridge.BridgeClient
import app.bridge.StoreBridge
import app.network.api.ResultListener
import app.core.TextProvider
import app.creator.ListActionCreator
import app.format.LabelFormatter
import app.handler.StateEffectHandler
import app.paging.PagingItem
import app.store.ActionDispatcher
import app.store.Config
import app.store.Stateful
import app.view.ViewStateFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/** Definitions selected by [id]; all but 2 build an instance from a Koin scope and its parameters. */
class FeatureDefinitions(private val id: Int) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts only the arguments it uses, so id 2 accepts any first argument and the
     * else branch accepts any two.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> {
            val scope = p1 as Scope
            val bridge = scope.get<StoreBridge>()
            BridgeClient(bridge)
        }
        1 -> {
            val scope = p1 as Scope
            val parametersHolder = p2 as ParametersHolder
            val config = parametersHolder.get<Config>()
            val dispatcher = scope.get<ActionDispatcher> { parametersOf(config) }
            val resultListener = scope.get<ResultListener>()
            ListActionCreator(dispatcher, resultListener)
        }
        // Stable key for a paging item
        2 -> when (val item = p2 as PagingItem) {
            is PagingItem.Content -> item.value.id.toString()
            PagingItem.Error -> "error"
            PagingItem.Loading -> "loading"
        }
        3 -> {
            val scope = p1 as Scope
            val textProvider = scope.get<TextProvider>()
            LabelFormatter(textProvider)
        }
        4 -> {
            val scope = p1 as Scope
            val parameterHolder = p2 as ParametersHolder
            val config = parameterHolder.get<Config>()
            val dispatcher = scope.get<ActionDispatcher> { parametersOf(config) }
            val stateful = parameterHolder.get<Stateful<*>>()
            val resultListener = scope.get<ResultListener>()
            StateEffectHandler(dispatcher, stateful, resultListener)
        }
        else -> ViewStateFactory()
    }
}
