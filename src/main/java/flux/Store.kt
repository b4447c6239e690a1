package flux

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import screeninstance.DefaultScreenInstanceId
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceAction
import kotlin.reflect.KClass

/**
 * A store of view state [S] and one-off effects [E] that hears the actions of its dispatcher's
 * screen instance (and the global ones) in [onAction].
 */
abstract class Store<S, E>(val dispatcher: Dispatcher) : ViewModel(), ApiClient.EventListener {
    init {
        dispatcher.dispatcher.listeners.add(this)
    }

    val coroutineScope: CoroutineScope get() = viewModelScope

    open fun onAction(action: Action) {}

    final override fun onEvent(action: Action) {
        if (action is ScreenInstanceAction &&
            (action.screenInstanceId === dispatcher.screenInstanceId || action.screenInstanceId === DefaultScreenInstanceId)
        ) {
            onAction(action.original)
        }
    }

    override fun onCleared() {
        dispatcher.dispatcher.listeners.remove(this)
    }

    /**
     * Creates [FluxStore]s in an activity's view model store for the screen instance of [scopeHolder].
     */
    class FluxStoreFactory(dispatcher: Dispatcher, scopeHolder: ScopeHolder) {
        private val factory = FluxStore.Factory(dispatcher, scopeHolder.key)

        fun <T : FluxStore<*>> create(
            activity: FragmentActivity,
            viewModelClass: KClass<T>,
            viewModelFactoryFunction: (Dispatcher, ScreenInstanceId) -> T,
        ): T = factory.create(activity, viewModelClass, viewModelFactoryFunction)
    }
}
