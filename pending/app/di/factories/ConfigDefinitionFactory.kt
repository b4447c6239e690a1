/*
 * Builds one of two Koin definitions picked by category. Category 0 resolves an ActionDispatcher
 * with the caller's Dependency and combines it with the passed FollowingTabStore into
 * FollowingTabActions. Any other value, negatives included, returns a fresh MessageThreadReducer
 * without reading scope or parameters.
 */
package app.di.factories

import app.following.flux.FollowingTabActions
import app.following.flux.FollowingTabStore
import app.flux.Dependency
import app.flux.ActionDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.messagethread.MessageThreadReducer

/**
 * Koin factory definitions; [category] picks which one is built.
 */
class ConfigDefinitionFactory(
    val category: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (category) {
        0 -> {
            val dep = params.get<Dependency>()
            // Passing the Dependency through parametersOf hands it to the ActionDispatcher
            // definition as that lookup's own parameter.
            val dispatcher = scope.get<ActionDispatcher> { parametersOf(dep) }
            val tabStore = params.get<FollowingTabStore>()
            FollowingTabActions(scope.get(), dispatcher, tabStore)
        }
        else -> MessageThreadReducer()
    }
}
