/*
 * Resolves an ActionDispatcher from the caller's Dependency before branching. It then builds
 * FollowingListStore for category 0 or DetailActions for any other category, each with that
 * dispatcher plus one scope lookup.
 */
package app.di.factories

import app.flux.ActionDispatcher
import app.flux.Dependency
import app.following.flux.FollowingListStore
import app.messagethread.DetailActions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin factory definitions for details; [category] picks which one is built.
 */
class DetailDefinitionFactory(
    val category: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The dispatcher is resolved ahead of the branch, so every category needs a Dependency
        // among the parameters.
        val dep = params.get<Dependency>()
        val dispatcher = scope.get<ActionDispatcher> { parametersOf(dep) }
        return when (category) {
            0 -> FollowingListStore(scope.get(), dispatcher)
            else -> DetailActions(dispatcher, scope.get())
        }
    }
}
