/*
 * Fills a ManualInputActivity's fields: a presenter built from editing state and the launch mode,
 * a tracker, a create action creator, and a ViewModel store for UI state and events. Three
 * providers, told apart by an integer id, supply the activity, its launch mode and its lifecycle
 * scope, and each is wrapped by CachedProvider.of. The dispatchers are built from the component's
 * dispatcher and the activity's scope, which is read again with ScopeHolder.ofActivity each time
 * it is needed. The store is fetched from the activity's ViewModelStore, so it lives with that
 * store rather than with one inject call.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.telvavia.flux.CreateTelvaViaActionCreator
import app.telvavia.flux.CreateTelvaViaCallbacks
import app.telvavia.flux.CreateTelvaViaStore
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import common.Checks
import dagger.android.AndroidInjector
import editing.EditingHost
import editing.EditingState
import flux.Dispatcher
import flux.ScopeHolder
import input.ManualInputMode
import input.ManualInputPresenter
import kotlinx.coroutines.CoroutineScope
import provision.CachedProvider
import provision.Provider

class ManualInputActivityInjector(private val component: AppComponent, private val activity: ManualInputActivity) :
    AndroidInjector<ManualInputActivity> {

    override fun inject(instance: ManualInputActivity) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        // dispatcherProvider supplies the activity itself, typed as EditingHost (provider id 0).
        // EditingState pairs it with the app context.
        val editingState = dispatcherProvider.get()
        val context = component.contextProvider.get()
        val editingStateViewModel = EditingState(editingState, context)
        // repositoryProvider supplies the activity's launch mode value (provider id 1).
        val mode = repositoryProvider.get()
        instance.presenter = ManualInputPresenter(editingStateViewModel, mode)
        instance.tracker = component.analyticsTracker
        val dispatcher = component.dispatcherProvider.get()
        val scopeHolder = ScopeHolder.ofActivity(activity).scope
        Checks.checkNotNullFromProvides(scopeHolder)
        val activityDispatcher = Dispatcher(dispatcher, scopeHolder)
        // stateProvider supplies the activity's lifecycleScope (provider id 2), so coroutines
        // started by the action creator in it are cancelled when the activity is destroyed.
        val applier = stateProvider.get()
        val errorHandler = component.apiErrorHandlerProvider.get()
        val telvaViaUseCase = component.telvaViaUseCaseProvider.get()
        instance.createTelvaViaActionCreator = CreateTelvaViaActionCreator(activityDispatcher, applier, errorHandler, telvaViaUseCase)
        val dispatcher1 = component.dispatcherProvider.get()
        val scopeHolder1 = ScopeHolder.ofActivity(activity).scope
        Checks.checkNotNullFromProvides(scopeHolder1)
        val activityDispatcher1 = Dispatcher(dispatcher1, scopeHolder1)
        // The store factory gets its own scope read, separate from the one used to build its
        // dispatcher.
        val scopeHolder2 = ScopeHolder.ofActivity(activity).scope
        Checks.checkNotNullFromProvides(scopeHolder2)
        val callbacks = CreateTelvaViaCallbacks()
        val factory = CreateTelvaViaStore.CreateTelvaViaStoreFactory(activityDispatcher1, scopeHolder2, callbacks)
        // Because this uses the activity's ViewModelStore, the factory runs only when no
        // CreateTelvaViaStore is stored under the key yet. Later injects into the same store get
        // the stored instance.
        val provider = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
        val modelClass = CreateTelvaViaStore::class.java.kotlin
        val keyName = modelClass.qualifiedName
        // qualifiedName is null only for local and anonymous classes. requireNotNull then throws
        // IllegalArgumentException with this message.
        requireNotNull(keyName) { "Local and anonymous classes can not be ViewModels" }
        // The key matches ViewModelProvider's default key format, so a plain
        // get(CreateTelvaViaStore) on this store returns the same instance.
        instance.manualInputUiStateAndEventStore = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$keyName", modelClass)
    }

    // Supplies the activity itself, its launch mode or its lifecycle scope, chosen by id.
    private class ManualInputProvider<T>(private val injector: ManualInputActivityInjector, private val id: Int) : Provider<T> {
        /**
         * The when yields Any, so the cast to T is unchecked. A provider whose id doesn't match
         * its T would fail only where the caller uses the value.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (id) {
                0 -> injector.activity
                1 -> {
                    val mode = injector.activity.launchMode.value
                    Checks.checkNotNullFromProvides(mode)
                    mode
                }
                2 -> injector.activity.lifecycleScope
                else -> throw AssertionError(id)
            } as T
        }
    }

    /**
     * Ids 0, 1 and 2 must line up with the types declared on these three properties. Any other id
     * throws AssertionError on get.
     */
    private val dispatcherProvider: Provider<EditingHost> = CachedProvider.of(ManualInputProvider(this, 0))
    private val repositoryProvider: Provider<ManualInputMode> = CachedProvider.of(ManualInputProvider(this, 1))
    private val stateProvider: Provider<CoroutineScope> = CachedProvider.of(ManualInputProvider(this, 2))
}
