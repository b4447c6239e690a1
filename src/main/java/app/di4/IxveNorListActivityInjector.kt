package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.intent2.IntentFactoryImpl
import app.location.LocaleSetting
import app.telvavia.item.TelvaViaItemStateHolder
import com.welrerio.feature.notification.ixvenor.IxveNorListActivity
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import ixvenor.FetchIxveNorListActionCreator
import ixvenor.IxveNorListStore
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceId
import tw.IxveNorListReducer

/**
 * Injects an IxveNorListActivity (the activity component's inject(IxveNorListActivity)): the fetch's
 * action creator on the card calls, the row formatter, and the list store the activity reads through
 * viewModels(), put into its ViewModelStore once its saved state is restored.
 */
class IxveNorListActivityInjector(
    val component: AppComponent,
    val activity: IxveNorListActivity,
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        val target = instance as IxveNorListActivity
        target.androidInjector = component.dispatchingAndroidInjector()
        target.ixveNorListViewPropertyFactory = TelvaViaItemStateHolder(LocaleSetting)
        target.fetchIxveNorListActionCreator = FetchIxveNorListActionCreator(screenContext(), component.telvaViaDependencies())
        target.navigationHelper = component.actionDispatcherProvider.get()
        target.analyticsLogger = IntentFactoryImpl(component.contextProvider.get())
        target.addOnContextAvailableListener {
            ViewModelProvider(target, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    IxveNorListStore(screenContext(), screenHandle(), IxveNorListReducer()) as T
            })[IxveNorListStore::class.java]
        }
    }

    /** A new Dispatcher on the app's bus, bound to the activity's screen instance. */
    fun screenContext(): Dispatcher = Dispatcher(component.apiClientProvider.get(), screenHandle())

    fun screenHandle(): ScreenInstanceId {
        val handle = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(handle)
        return handle
    }
}
