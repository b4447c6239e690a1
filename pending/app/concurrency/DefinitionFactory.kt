package app.concurrency

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement
import telvavia.selection.EventDispatcher
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import presentation.ComponentPresenter
import session.SessionComponent
import session.SessionKey
import viewmodel.ComponentViewModel

// Keeps the first thread-bound element found.
internal val serviceDefinitionFactory: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found: ThreadContextElement<*>?, element: CoroutineContext.Element ->
        found ?: element as? ThreadContextElement<*>
    }

/**
 * Callers must pass a SessionKey, which selects the SessionComponent handed to the presenter.
 */
internal val registryDefinitionFactory: Scope.(ParametersHolder) -> ComponentPresenter =
    { parametersHolder: ParametersHolder ->
        val sessionKey = parametersHolder.get<SessionKey>()
        val component = get<SessionComponent> { parametersOf(sessionKey) }
        ComponentPresenter(component, get<EventDispatcher>())
    }

/**
 * The only parameter read is the SessionKey; the view model gets just the resolved component.
 */
internal val componentViewModelDefinition: Scope.(ParametersHolder) -> ComponentViewModel =
    { parametersHolder: ParametersHolder ->
        val sessionKey = parametersHolder.get<SessionKey>()
        val component = get<SessionComponent> { parametersOf(sessionKey) }
        ComponentViewModel(component)
    }

/**
 * Once true, the result stays true. A fold starting from false tells whether any copyable thread-context element is
 * present.
 */
internal val hasMarkerElement: (Boolean, CoroutineContext.Element) -> Boolean =
    { result: Boolean, element: CoroutineContext.Element ->
        result || element is CopyableThreadContextElement<*>
    }
