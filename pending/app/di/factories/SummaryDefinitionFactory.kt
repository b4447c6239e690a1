/*
 * Resolves an ActionDispatcher from the caller's Dependency, then builds FollowingMoreStore for
 * category 0 or MessageSummaryPresenter for any other category. The presenter takes the dispatcher
 * as its store, a Session from the caller's parameters and a StatePair from the scope.
 */
package app.di.factories

import app.flux.ActionDispatcher
import app.flux.Dependency
import app.chat.action.StatePair
import app.flux.Session
import app.following.flux.FollowingMoreStore
import app.messagethread.MessageSummaryPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin factory definitions for summaries; [category] picks which one is built.
 */
class SummaryDefinitionFactory(
    val category: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dep = params.get<Dependency>()
        val dispatcher = scope.get<ActionDispatcher> { parametersOf(dep) }
        return when (category) {
            0 -> FollowingMoreStore(scope.get(), dispatcher)
            else -> {
                // StatePair is looked up only in this branch, so building category 0 never
                // requires a StatePair to be resolvable.
                val statePair = scope.get<StatePair>()
                MessageSummaryPresenter(
                    sessionInfo = params.get<Session>(),
                    store = dispatcher,
                    statePair = statePair,
                )
            }
        }
    }
}
