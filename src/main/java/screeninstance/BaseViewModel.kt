package screeninstance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import event.Action
import event.ApiClient
import event.PayloadAction
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import screeninstance.ScopeHolder.ActivityScope

abstract class BaseViewModel<S, E>(
    val dispatcher: Dispatcher,
    val screenInstancedId: ScreenInstanceId,
    initialState: S
) : ViewModel(), ApiClient.EventListener {
    init {
        // Registration lasts until onCleared removes it. Until then the bus holds this instance,
        // and onEvent runs for every action the bus delivers.
        dispatcher.dispatcher.listeners.add(this)
    }

    /**
     * The initializer is a MutableStateFlow, which is what makes the casts in setState and
     * reduceState hold. Setting a value equal to the current one emits nothing.
     */
    val stateFlow: StateFlow<S> = MutableStateFlow(initialState)

    // One-off events, without replay or buffering.
    val eventFlow: SharedFlow<E> = MutableSharedFlow()

    /** The same state as [stateFlow], under the name its callers read. */
    val state: StateFlow<S> get() = stateFlow

    /** The same events as [eventFlow], under the name its callers read. */
    val event: SharedFlow<E> get() = eventFlow

    /**
     * Invoked when a local action is dispatched to this listener.
     *
     * @param action The dispatched local action.
     */
    open fun handleAction(action: Action) = onAction(action)

    /** The reducer under the name some stores override, as on FluxStore. */
    open fun onAction(action: Action) {}

    /**
     * Sets the specified [state].
     */
    fun setState(state: S) {
        (stateFlow as MutableStateFlow<S>).value = state
    }

    /**
     * Sets the state to the payload of the given [action].
     *
     * @param action The action carrying the new state.
     */
    fun reduceState(action: PayloadAction<S>) {
        (stateFlow as MutableStateFlow<S>).value = action.payload
    }

    /** Sets the state to what [reduce] makes of the current one. */
    fun updateState(reduce: (S) -> S) = setState(reduce(stateFlow.value))

    /** [emitEvent] under the name the list view models send their one-off effects by. */
    fun dispatchEffect(event: E) = emitEvent(event)

    /**
     * Emits [event] on [eventFlow] from [viewModelScope].
     */
    fun emitEvent(event: E) {
        // With no replay or buffer, emit suspends until every current collector takes the event,
        // and an event sent with no collector is lost. Launching keeps the caller from suspending.
        // After the scope is cancelled in onCleared, nothing is emitted.
        viewModelScope.launch {
            (eventFlow as MutableSharedFlow<E>).emit(event)
        }
    }

    fun sendEffect(effect: E) = emitEvent(effect)

    /** [emitEvent] and [reduceState] under the names part of the stores use. */
    fun postEvent(event: E) = emitEvent(event)

    fun handlePayload(action: PayloadAction<S>) = reduceState(action)

    /**
     * Emits the payload of [action] on [eventFlow] from [viewModelScope].
     * The payload is read inside the launched coroutine.
     */
    fun emitAction(action: PayloadAction<E>) {
        viewModelScope.launch {
            (eventFlow as MutableSharedFlow<E>).emit(action.payload)
        }
    }

    /**
     * Invoked by the dispatcher's bus. Forwards the wrapped action to [handleAction]
     * if it targets this screen instance or [DefaultScreenInstanceId].
     *
     * @param action The dispatched local action.
     */
    final override fun onEvent(action: Action) {
        // Ids are compared by identity, so an equal but distinct ScreenInstanceId does not match.
        // Actions sent to DefaultScreenInstanceId reach every registered listener. Other action
        // types are ignored.
        if (action is ScreenInstanceAction && (action.screenInstanceId === screenInstancedId || action.screenInstanceId === DefaultScreenInstanceId)) {
            handleAction(action.original)
        }
    }

    /**
     * Final so that a subclass cannot skip removing itself from the bus.
     */
    final override fun onCleared() {
        dispatcher.dispatcher.listeners.remove(this)
    }

    /**
     * [ScreenInstanceStateAndEventStoreFactory] under the name and the method names part of the
     * injectors use.
     */
    class Factory(val dispatcher: Dispatcher, val scope: ActivityScope) {
        fun <S : BaseViewModel<*, *>> createViewModel(activity: FragmentActivity, viewModelClass: KClass<S>, viewModelFactoryFunction: (Dispatcher, ScreenInstanceId) -> S): S =
            ScreenInstanceStateAndEventStoreFactory(dispatcher, scope).createViewModel(activity, viewModelClass, viewModelFactoryFunction)

        fun <S : BaseViewModel<*, *>> ofActivity(activity: FragmentActivity, viewModelClass: KClass<S>, viewModelFactoryFunction: (Dispatcher, ScreenInstanceId) -> S): S =
            createViewModel(activity, viewModelClass, viewModelFactoryFunction)

        fun <S : BaseViewModel<*, *>> createForActivity(activity: FragmentActivity, viewModelClass: KClass<S>, viewModelFactoryFunction: (Dispatcher, ScreenInstanceId) -> S): S =
            createViewModel(activity, viewModelClass, viewModelFactoryFunction)

        fun <S : BaseViewModel<*, *>> create(activity: FragmentActivity, viewModelClass: KClass<S>, viewModelFactoryFunction: (Dispatcher, ScreenInstanceId) -> S): S =
            createViewModel(activity, viewModelClass, viewModelFactoryFunction)
    }

    /**
     * Creates stores of this type in the view model store of a [FragmentActivity].
     *
     * @param dispatcher the dispatcher to react to action.
     */
    internal class ScreenInstanceStateAndEventStoreFactory(
        val dispatcher: Dispatcher,
        val owner: ActivityScope
    ) {
        fun <S : BaseViewModel<*, *>> createViewModel(
            activity: FragmentActivity,
            viewModelClass: KClass<S>,
            viewModelFactoryFunction: (Dispatcher, ScreenInstanceId) -> S
        ): S {
            val factory = screeninstance.ScreenInstanceStateAndEventStoreFactory(
                viewModelFactoryFunction,
                this
            )

            val viewModelStore = activity.viewModelStore
            val defaultCreationExtras = activity.defaultViewModelCreationExtras
            val viewModelProvider = ViewModelProvider(
                store = viewModelStore,
                factory = factory,
                defaultCreationExtras = defaultCreationExtras
            )
            // Returns the instance already stored for this class if there is one. The factory runs
            // only when none exists, so later calls get the first instance even if they pass a
            // different function.
            return viewModelProvider.get(viewModelClass)
        }
    }
}
