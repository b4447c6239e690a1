/*
 * Fills a VirtualCardDispatchActivity's fields: an action creator, a dispatch state store, a PIN
 * code input event store, and several services taken straight from the component. Each Dispatcher
 * is new, built from the API client and the scope key read through getScopeHolder. The dispatch
 * state store is taken from the activity's ViewModelStore under the default ViewModel key. Later
 * injects therefore reuse the stored instance, and its factory, with the mapper, is used only on
 * first creation.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import cardmapper.VirtualCardMapper
import virtualcard.dispatch.action.VirtualCardStore
import com.welrerio.feature.virtualcard.VirtualCardDispatchActivity
import dagger.internal.Preconditions
import app.screen3.PinCodeInputEventStore
import dagger.android.AndroidInjector
import app.viewmodel.VirtualCardActionCreator
import flux.Dispatcher
import screeninstance.ScopeHolder
import flux.Store

class VirtualCardDispatchActivityInjector(
    private val component: AppComponent,
    module: VirtualCardDispatchActivity.InjectionModule,
    private val activity: VirtualCardDispatchActivity
) : AndroidInjector<VirtualCardDispatchActivity> {

    override fun inject(instance: VirtualCardDispatchActivity) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        val activityDispatcher = getActivityDispatcher()
        val accountSource = component.accountRepositoryProvider.get()
        // The action creator also gets the constructor activity, alongside the account repository
        // and a dispatcher.
        instance.actionCreator = VirtualCardActionCreator(accountSource, activityDispatcher, activity)
        val activityDispatcher1 = getActivityDispatcher()
        val scopeHolder1 = getScopeHolder()
        val mapper = VirtualCardMapper()
        val factory = VirtualCardStore.VirtualCardStoreFactory(activityDispatcher1, scopeHolder1, mapper)
        val provider = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
        val modelClass = VirtualCardStore::class.java.kotlin
        val keyName = modelClass.qualifiedName
        // qualifiedName is null only for local and anonymous classes, and requireNotNull then
        // throws IllegalArgumentException.
        requireNotNull(keyName) { "Local and anonymous classes can not be ViewModels" }
        // The key has ViewModelProvider's default prefix plus the class name, so a plain get for
        // VirtualCardStore on this activity returns the same store.
        instance.dispatchStateStore = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$keyName", modelClass)
        val dispatcher = getActivityDispatcher()
        // The PIN store factory takes the scope holder itself, not its key, and skips the non-null
        // check that getScopeHolder applies.
        val scopeHolder2 = ScopeHolder.Provider.getOrCreateForActivity(activity)
        // Created through the flux store factory with the activity as owner and
        // PinCodeInputEventStore as key.
        instance.pinCodeInputEventStore = Store.FluxStoreFactory(dispatcher, scopeHolder2).create(
            activity,
            PinCodeInputEventStore::class,
        ) { storeDispatcher, _ -> PinCodeInputEventStore(storeDispatcher) }
        instance.privacySettingLocalDataSource = component.privacySettingLocalDataSourceProvider.get()
        instance.legacyModuleRouter = app.intent2.IntentFactoryImpl(component.contextProvider.get())
        instance.lockScreenHelper = component.analyticsTracker
        instance.passcodeLock = component.passcodeLockProvider.get()
    }

    /**
     * Builds a new Dispatcher on every call from the component's API client and a fresh scope
     * lookup.
     */
    private fun getActivityDispatcher(): Dispatcher {
        val scopedApplier = component.apiClientProvider.get()
        val activityScope = getScopeHolder()
        return Dispatcher(scopedApplier, activityScope)
    }

    /**
     * Returns the key of the activity's scope holder. Dagger's check throws NullPointerException
     * if that key is null.
     */
    private fun getScopeHolder(): ScopeHolder.ActivityScope {
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        return scope
    }
}
