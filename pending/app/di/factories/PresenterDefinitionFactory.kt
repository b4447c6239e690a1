/*
 * Builds a ContactItemMapperImpl from one scope lookup for category 0 and a MessagePresenter for
 * any other category. Only the presenter branch reads parameters: a Dependency to resolve the
 * ActionDispatcher and a Session supplied by the caller.
 */
package app.di.factories

import contactitem.ContactItemMapperImpl
import app.flux.ActionDispatcher
import app.flux.Dependency
import app.flux.Session
import app.messagethread.MessagePresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin factory definitions for presenters and mappers; [category] picks which one is built.
 */
class PresenterDefinitionFactory(
    val category: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (category) {
        0 -> ContactItemMapperImpl(scope.get())
        else -> {
            val dep = params.get<Dependency>()
            val dispatcher = scope.get<ActionDispatcher> { parametersOf(dep) }
            // The resolved dispatcher fills the presenter's store argument, and statePair comes
            // from a scope lookup made without parameters.
            MessagePresenter(
                sessionInfo = params.get<Session>(),
                store = dispatcher,
                statePair = scope.get(),
            )
        }
    }
}
