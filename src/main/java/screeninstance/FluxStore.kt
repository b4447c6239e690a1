package screeninstance

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import event.Action
import event.ApiClient
import event.PayloadAction
import kotlin.reflect.KClass

/**
 * A store with T type state.
 */
abstract class FluxStore<T> : ViewModel, ApiClient.EventListener {
    constructor (dispatcher: Dispatcher, screenInstancedId: ScreenInstanceId) {
        this.dispatcher = dispatcher
        this.screenInstanceId = screenInstancedId
        // Both ids are assigned before registering, so onEvent never sees them unset.
        dispatcher.dispatcher.listeners.add(this)
    }

    val screenInstanceId: ScreenInstanceId
    /**
     * Holds null until the first set. Assigning value is a LiveData main-thread call, so setValue
     * and reduceValue must run on the main thread.
     */
    val liveData: LiveData<T> = MutableLiveData()

    val dispatcher: Dispatcher

    /** The same state as [liveData], under the name most stores' callers read. */
    val state: LiveData<T> get() = liveData

    /**
     * Invoked when a local action is dispatched to this listener.
     *
     * @param action The dispatched local action.
     */
    open fun handleAction(action: Action) = onAction(action)

    /** The name under which part of the stores take [handleAction]. */
    open fun onAction(action: Action) {}

    /**
     * The stores that take actions under [onAction] reduce a payload action to its state by this
     * name; it must not lead back to [onAction].
     */
    fun handleAction(action: PayloadAction<T>) = reduceValue(action)

    /**
     * Sets the specified [state].
     */
    fun setValue(state: T) {
        (liveData as MutableLiveData<T>).value = state
    }

    fun setState(state: T) = setValue(state)

    /** The current state, under the name part of the stores read and set it by. */
    @Suppress("UNCHECKED_CAST")
    var value: T?
        get() = liveData.value
        @JvmName("assignValue") set(state) { (liveData as MutableLiveData<T?>).value = state }

    fun setState(action: PayloadAction<T>) = reduceValue(action)

    /**
     * Sets the value to the payload of the given [action].
     *
     * @param action The action carrying the new state.
     */
    fun reduceValue(action: PayloadAction<T>) {
        (liveData as MutableLiveData<T>).value = action.payload
    }

    /** [reduceValue] and [setValue] under the names part of the stores use. */
    fun handlePayload(action: PayloadAction<T>) = reduceValue(action)

    fun updateState(state: T) = setValue(state)

    /**
     * Invoked by the dispatcher's bus. Forwards the wrapped action to [handleAction]
     * if it targets this screen instance or [DefaultScreenInstanceId].
     *
     * @param action The dispatched local action.
     */
    final override fun onEvent(action: Action) {
        // Uses the same identity match as BaseViewModel: equal but distinct ids do not match, and
        // DefaultScreenInstanceId reaches every store.
        if (action is ScreenInstanceAction && (action.screenInstanceId === screenInstanceId || action.screenInstanceId === DefaultScreenInstanceId)) {
            handleAction(action.original)
        }
    }

    /**
     * Open here, so an overriding subclass must call super, or the bus keeps delivering to the
     * cleared store.
     */
    override fun onCleared() {
        dispatcher.dispatcher.listeners.remove(this)
    }

    /**
     * Creates stores of this type in the view model store of a [FragmentActivity] or a [Fragment].
     *
     * @param dispatcher the dispatcher to react to action.
     * @param scope the screen instance the created stores belong to.
     */
    open class Factory(
        val dispatcher: Dispatcher,
        val scope: ScreenInstanceId
    ) {
        fun <S : FluxStore<*>> createViewModel(
            activity: FragmentActivity,
            viewModelClass: KClass<S>,
            viewModelFactoryFunction: (Dispatcher, ScreenInstanceId) -> S
        ): S {
            val viewModelStoreFactory = ScreenInstanceStoreViewModelFactory(
                viewModelFactoryFunction,
                this
            )
            val viewModelStore = activity.viewModelStore
            val defaultCreationExtras = activity.defaultViewModelCreationExtras
            val viewModelProvider = ViewModelProvider(
                store = viewModelStore,
                factory = viewModelStoreFactory,
                defaultCreationExtras = defaultCreationExtras
            )
            // Keyed by class, so there is one store per class per activity store, and it survives
            // a configuration change.
            return viewModelProvider.get(viewModelClass)
        }

        /**
         * Same as [createViewModel] but by using [Fragment.viewModelStore]
         */
        fun <S : FluxStore<*>> createViewModelForFragment(
            fragment: Fragment,
            viewModelClass: KClass<S>,
            viewModelFactoryFunction: (Dispatcher, ScreenInstanceId) -> S
        ): S {
            val viewModelFactory = ScreenInstanceStoreViewModelFactory(
                viewModelFactoryFunction,
                this
            )
            // The fragment's store is separate from the activity's. The same class requested
            // through both gives two instances, each registered on the bus and each cleared with
            // its own owner.
            val viewModelStore = fragment.viewModelStore
            val defaultCreationExtras = fragment.defaultViewModelCreationExtras
            val viewModelProvider = ViewModelProvider(
                store = viewModelStore,
                factory = viewModelFactory,
                defaultCreationExtras = defaultCreationExtras
            )
            return viewModelProvider.get(viewModelClass)
        }

        // The injectors call the two methods above under these names.
        fun <S : FluxStore<*>> create(activity: FragmentActivity, viewModelClass: KClass<S>, viewModelFactoryFunction: (Dispatcher, ScreenInstanceId) -> S): S = createViewModel(activity, viewModelClass, viewModelFactoryFunction)
        fun <S : FluxStore<*>> create(fragment: Fragment, viewModelClass: KClass<S>, viewModelFactoryFunction: (Dispatcher, ScreenInstanceId) -> S): S = createViewModelForFragment(fragment, viewModelClass, viewModelFactoryFunction)
        fun <S : FluxStore<*>> createForActivity(context: FragmentActivity, clazz: KClass<S>, creator: (Dispatcher, ScreenInstanceId) -> S): S = createViewModel(context, clazz, creator)
        fun <S : FluxStore<*>> createForFragment(context: Fragment, clazz: KClass<S>, creator: (Dispatcher, ScreenInstanceId) -> S): S = createViewModelForFragment(context, clazz, creator)
    }
}
