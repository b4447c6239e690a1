package flux

import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceEventStore
import screeninstance.ScreenInstanceId

/** The flux stores' registry under the name part of the injectors use: its [Factory] is [FluxStore.Factory]. */
object ScreenInstanceFluxRegistry {
    class Factory(dispatcher: Dispatcher, scope: ScreenInstanceId) : FluxStore.Factory(dispatcher, scope)
}

/** The screen-instance event stores under the name part of the injectors use: its [Factory] is [ScreenInstanceEventStore.Factory]. */
object EventStore {
    class Factory(dispatcher: Dispatcher, scope: ScopeHolder.ActivityScope) : ScreenInstanceEventStore.Factory(dispatcher, scope)
}
