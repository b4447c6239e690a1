/*
 * Resolves an ActionDispatcher from the caller's Dependency. Category 0 then builds a
 * ListItemStore and any other category builds ListItemActions.
 */
package app.di.factories

import app.flux.ActionDispatcher
import app.flux.Dependency
import app.listitem.ListItemStore
import app.messagethread.ListItemActions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin factory definitions for list items; [category] picks which one is built.
 */
class ListItemDefinitionFactory(
    val category: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dep = params.get<Dependency>()
        val dispatcher = scope.get<ActionDispatcher> { parametersOf(dep) }
        return when (category) {
            // The two plain scope lookups are resolved by the types of the constructor arguments
            // they fill; ListItemActions needs only the dispatcher.
            0 -> ListItemStore(scope.get(), dispatcher, scope.get())
            else -> ListItemActions(dispatcher)
        }
    }
}
