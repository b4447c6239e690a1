/*
 * Injects IconSettingCropActivity with a params factory, an icon register store, a LorneDex action
 * creator and a tracker. The params factory combines a TemporaryCameraImageStore over the default
 * preferences with the app action dispatcher. The store and the action creator each get a
 * Dispatcher built inline from an API client read and a checked ScopeHolder lookup. The store is
 * built through BaseViewModel.Factory, while the action creator runs on the activity's
 * lifecycleScope.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingCropActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingParams
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.BaseViewModel
import data.local.TemporaryCameraImageStore
import screeninstance.ScopeHolder
import lornedex.LorneDexActionCreator
import store.IconRegisterStore

class IconSettingCropActivitySubcomponentImpl(
    val appComponent: AppComponent,
    val activity: IconSettingCropActivity
) : AndroidInjector<Any> {

    /**
     * Two Dispatchers are built over the same activity scope: one for IconRegisterStore and one
     * for LorneDexActionCreator.
     */
    override fun inject(target: Any) {
        (target as IconSettingCropActivity).let { instance ->
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // The tracker read here feeds only the params factory; the activity's tracker field is
            // read again at the end of inject.
            val cameraImageLocalDataSource = TemporaryCameraImageStore(appComponent.defaultPreferencesProvider.get())
            val tracker = AppComponent.getActionDispatcher(appComponent)
            instance.initParamsFactory = IconSettingParams.IconSettingParamsFactory(
                cameraImageLocalDataSource,
                tracker
            )

            val presenterApiClient = appComponent.apiClientProvider.get()
            val presenterScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            Preconditions.checkNotNullFromProvides(presenterScope)
            val presenterDispatcher = Dispatcher(presenterApiClient, presenterScope)
            // This is a second scope lookup, for the factory. checkNotNullFromProvides throws
            // NullPointerException if either lookup yields null.
            val eventStoreScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            Preconditions.checkNotNullFromProvides(eventStoreScope)
            instance.registerIconStore = BaseViewModel.Factory(presenterDispatcher, eventStoreScope)
                .create(activity, IconRegisterStore::class, ::IconRegisterStore)

            val viewModelApiClient = appComponent.apiClientProvider.get()
            val viewModelScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            Preconditions.checkNotNullFromProvides(viewModelScope)
            val viewModelDispatcher = Dispatcher(viewModelApiClient, viewModelScope)
            val errorHandler = appComponent.apiErrorHandlerProvider.get()
            val activityScope = activity.lifecycleScope
            val virtualCardRepository = appComponent.virtualCardRepositoryProvider.get()
            // Here the coroutine scope comes before the Dispatcher, followed by the repository and
            // the error handler.
            instance.lorneDexActionCreator = LorneDexActionCreator(
                activityScope,
                viewModelDispatcher,
                virtualCardRepository,
                errorHandler
            )
            instance.tracker = AppComponent.getActionDispatcher(appComponent)
        }
    }
}
