/*
 * Holds a fold step that applies thread-bound context elements, plus Koin definitions that build a
 * session's controller and view model. Both definitions read a SessionKey from the call parameters
 * and resolve the SessionComponent for that key. They then take the shared services from the
 * scope.
 */
package app.concurrency

import core.CompanyFamiliarUserActivityNetworkErrorBinding
import telvavia.selection.EventDispatcher
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import presentation.ComponentController
import repository.Repository
import session.SessionArguments
import session.SessionComponent
import session.SessionKey
import viewmodel.SessionViewModel

// Applies each thread-bound element to the context and records its previous state.
internal val stripped: (ThreadState, CoroutineContext.Element) -> ThreadState =
    { state: ThreadState, element: CoroutineContext.Element ->
        if (element is CompanyFamiliarUserActivityNetworkErrorBinding) {
            // The element's previous thread state is saved at the same index as the element, which
            // keeps the two arrays aligned.
            val oldState = element.updateContext(state.context)
            val index = state.index
            state.values[index] = oldState
            // The index advances only for matching elements. For example, two bound elements among
            // five fill slots 0 and 1 and leave index at 2.
            state.index = index + 1
            state.elements[index] = element
        }
        state
    }

internal val controllerDefinition: Scope.(ParametersHolder) -> ComponentController =
    { parametersHolder: ParametersHolder ->
        val sessionKey = parametersHolder.get<SessionKey>()
        val component = get<SessionComponent> { parametersOf(sessionKey) }
        val dispatcher = get<EventDispatcher>()
        ComponentController(component, dispatcher)
    }

/**
 * Both a SessionKey and SessionArguments must be in the parameters, and they are read from the
 * same holder.
 */
internal val sessionViewModelDefinition: Scope.(ParametersHolder) -> SessionViewModel =
    { parameterHolder: ParametersHolder ->
        val sessionKey = parameterHolder.get<SessionKey>()
        val component = get<SessionComponent> { parametersOf(sessionKey) }
        val repository = get<Repository>()
        val arguments = parameterHolder.get<SessionArguments>()
        val dispatcher = get<EventDispatcher>()
        SessionViewModel(arguments, component, repository, dispatcher)
    }
