/*
 * Resolves an ActionDispatcher from the caller's Dependency. It then builds a SelectionStore, with
 * two more scope lookups, for category 0, or SelectionActions, with only the dispatcher, for any
 * other category.
 */
package app.di.factories

import app.flux.ActionDispatcher
import app.flux.Dependency
import notification2.SelectionStore
import app.messagethread.SelectionActions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin factory definitions for selection; [category] picks which one is built.
 */
class SelectionDefinitionFactory(
    val category: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Resolving before the branch makes the Dependency parameter mandatory for both
        // categories.
        val dep = params.get<Dependency>()
        val dispatcher = scope.get<ActionDispatcher> { parametersOf(dep) }
        return when (category) {
            0 -> SelectionStore(dispatcher, scope.get(), scope.get())
            else -> SelectionActions(dispatcher)
        }
    }
}
