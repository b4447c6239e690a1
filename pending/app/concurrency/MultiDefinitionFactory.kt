package app.concurrency

import kotlinx.coroutines.ThreadContextElement
import telvavia.selection.EventDispatcher
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import presentation.StorePresenter
import repository.Repository
import session.SessionComponent
import session.SessionKey
import storage.LocalStore
import viewmodel.ArgumentsViewModel
import viewmodel.ViewModelArguments

// Counts the thread-bound elements; a single one is returned as itself when the count is 0.
internal val context_singleValueRights: (Any?, CoroutineContext.Element) -> Any? =
    { countOrElement: Any?, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            // A stored element counts as 1. For example, folding from 0 gives the element, then 2,
            // then 3.
            val count = countOrElement as? Int ?: 1
            if (count == 0) element else count + 1
        } else {
            // Other elements leave the accumulator unchanged.
            countOrElement
        }
    }

/**
 * Callers must pass a SessionKey. The SessionComponent is resolved with that key, while LocalStore
 * needs no parameters.
 */
internal val providerDefinition: Scope.(ParametersHolder) -> StorePresenter =
    { parametersHolder: ParametersHolder ->
        val sessionKey = parametersHolder.get<SessionKey>()
        val component = get<SessionComponent> { parametersOf(sessionKey) }
        StorePresenter(get<LocalStore>(), component)
    }

/**
 * The parameters must hold both a SessionKey and ViewModelArguments. The key selects the
 * SessionComponent.
 */
internal val argumentsViewModelDefinition: Scope.(ParametersHolder) -> ArgumentsViewModel =
    { parameterHolder: ParametersHolder ->
        val sessionKey = parameterHolder.get<SessionKey>()
        val component = get<SessionComponent> { parametersOf(sessionKey) }
        val arguments = parameterHolder.get<ViewModelArguments>()
        ArgumentsViewModel(component, get<Repository>(), arguments, get<EventDispatcher>())
    }
