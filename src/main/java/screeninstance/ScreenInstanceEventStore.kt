package screeninstance

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import event.Action
import event.ApiClient
import event.PayloadAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * A [ViewModel] that listens for [ScreenInstanceAction]s on the dispatcher's [event.ApiClient],
 * handles those addressed to its screen instance or to all screen instances, and emits [events].
 */
abstract class ScreenInstanceEventStore<T : Any?>
(
    val dispatcher: Dispatcher,
    val screenInstancedId: ScreenInstanceId,
) : ViewModel(), ApiClient.EventListener {
    /**
     * Registration happens in init, so the store receives actions from construction on; onCleared
     * removes it so the ApiClient stops calling a cleared store.
     */
    init {
        dispatcher.dispatcher.listeners.add(this)
    }

    /**
     * The flow of events emitted by this store.
     */
    val events: SharedFlow<T> = MutableSharedFlow<T>(
        replay = 0,
    )

    /**
     * IDs are compared by reference (!==), not equals: only actions tagged with
     * DefaultScreenInstanceId or with the exact ID object this store was given pass. Anything not
     * wrapped in ScreenInstanceAction is ignored.
     */
    override fun onEvent(action: Action) {
        if (action !is ScreenInstanceAction) {
            return
        } else if (action.screenInstanceId !== DefaultScreenInstanceId && action.screenInstanceId !== screenInstancedId) {
            return
        }

        handleAction(action.original)
    }

    /**
     * With replay = 0, a value emitted while nothing collects is dropped. Emission runs in
     * viewModelScope, so it stops once the store is cleared.
     */
    fun emit(value: T) {
        viewModelScope.launch {
            (events as MutableSharedFlow<T>).emit(value)
        }
    }

    /**
     * Only the payload is emitted, never the action itself.
     */
    fun emit(action: PayloadAction<T>) {
        viewModelScope.launch {
            (events as MutableSharedFlow<T>).emit(action.payload)
        }
    }

    /**
     * The name app.screen3.ScreenInstance calls: emits the action's payload as the new state.
     */
    fun updateState(action: PayloadAction<T>) = emit(action)

    /**
     * Handles an action addressed to this screen instance or to all screen instances.
     */
    abstract fun handleAction(action: Action)

    public override fun onCleared() {
        dispatcher.dispatcher.listeners.remove(this)
    }

    /**
     * Utility factory to call the appropriate method to create this store
     */
    open class Factory(
        val dispatcher: Dispatcher,
        val params: ScopeHolder.ActivityScope,
    ) {
        // The injectors call getOrCreateForActivity under these names.
        fun <T : ScreenInstanceEventStore<*>> create(activity: FragmentActivity, cls: KClass<T>, f: (Dispatcher, ScreenInstanceId) -> T): T = getOrCreateForActivity(activity, cls, f)
        fun <T : ScreenInstanceEventStore<*>> getForActivity(activity: FragmentActivity, cls: KClass<T>, f: (Dispatcher, ScreenInstanceId) -> T): T = getOrCreateForActivity(activity, cls, f)

        /**
         * An existing store of class cls in the activity's ViewModelStore is returned as is; f
         * runs only when none exists yet.
         */
        fun <T : ScreenInstanceEventStore<*>> getOrCreateForActivity(
            activity: FragmentActivity,
            cls: KClass<T>,
            f: (Dispatcher, ScreenInstanceId) -> T,
        ): T {
            return ViewModelProvider(
                store = activity.viewModelStore,
                factory = ScreenInstanceEventStoreFactory(
                    creator = f,
                    params = this,
                ),
                defaultCreationExtras = activity.defaultViewModelCreationExtras,
            ).get(
                modelClass = cls.java,
            )
        }

        /**
         * Same as the activity variant, but the store lives as long as the fragment's
         * ViewModelStore.
         */
        fun <T : ScreenInstanceEventStore<*>> getOrCreateForFragment(
            fragment: Fragment,
            cls: KClass<T>,
            f: (Dispatcher, ScreenInstanceId) -> T,
        ): T {
            return ViewModelProvider(
                store = fragment.viewModelStore,
                factory = ScreenInstanceEventStoreFactory(
                    creator = f,
                    params = this,
                ),
                defaultCreationExtras = fragment.defaultViewModelCreationExtras,
            ).get(
                modelClass = cls.java,
            )
        }
    }
}
