/*
 * Builds FollowingTabStore for category 0 and RepositoryImpl for any other category. Category 0
 * resolves the ActionDispatcher from the caller's Dependency and adds two scope lookups. The other
 * branch forwards the whole ParametersHolder to the lookup for its store argument and also reads a
 * Session from those same parameters.
 */
package app.di.factories

import app.following.flux.FollowingTabStore
import app.flux.ActionDispatcher
import app.flux.Dependency
import app.flux.Session
import app.messagethread.RepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin factory definitions for stores and repositories; [category] picks which one is built.
 */
class RepositoryDefinitionFactory(
    val category: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (category) {
        0 -> {
            val dep = params.get<Dependency>()
            val dispatcher = scope.get<ActionDispatcher> { parametersOf(dep) }
            // Here the dispatcher is the first constructor argument, ahead of the two scope
            // lookups.
            FollowingTabStore(dispatcher, scope.get(), scope.get())
        }
        else -> RepositoryImpl(
            store = scope.get { params },
            sessionInfo = params.get<Session>(),
            summaryApiService = scope.get(),
            resultListener = scope.get(),
        )
    }
}
