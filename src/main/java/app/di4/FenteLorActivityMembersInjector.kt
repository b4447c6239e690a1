package app.di4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.zaltanix.FenteLorActionCreator
import fentelor.FenteLorStore
import fentelor.FenteLorStoreFactory
import app.zaltanix.source.FenteLorSourceImpl
import app.flux.Dispatcher
import app.flux.ScopeHolder
import app.flux.ScreenInstanceId
import app.util.NonNullChecker
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Injects the memo edit activity. A single cached scope value serves as the Dispatcher scope and
 * as the store's screen instance id.
 */
class FenteLorActivityMembersInjector(
    private val appComponent: AppComponent,
    private val activityModule: FenteLorActivity.ActivityModule,
    private val activity: FenteLorActivity
) : AndroidInjector<FenteLorActivity> {
    /**
     * Cached per injector, so the ScopeHolder lookup and check run at most once, however many
     * times `scopeProvider.get()` is called.
     */
    private val scopeProvider = DoubleCheck.provider(SwitchingProvider<ScreenInstanceId>(this))

    override fun inject(instance: FenteLorActivity) {
        instance.androidInjector = appComponent.createDispatchingInjector()
        // The presenter and the store factory each build their own Dispatcher, both bound to the
        // same cached scope.
        instance.presenter = FenteLorActionCreator(
            coreFactory = Dispatcher(
                apiClient = appComponent.apiClientProvider.get(),
                activityScope = scopeProvider.get()
            ),
            coroutineScope = activity.lifecycleScope,
            valueWrapper = appComponent.dependencyProvider.get()
        )
        // The factory, with its Dispatcher and FenteLorSourceImpl, is constructed on every
        // `inject`. It is only invoked when the activity's ViewModelStore has no
        // FenteLorStore yet.
        instance.store = ViewModelProvider(
            activity.viewModelStore,
            FenteLorStoreFactory(
                coreFactory = Dispatcher(
                    apiClient = appComponent.apiClientProvider.get(),
                    activityScope = scopeProvider.get()
                ),
                screenInstanceId = scopeProvider.get(),
                source = FenteLorSourceImpl()
            ),
            activity.defaultViewModelCreationExtras
        )[FenteLorStore::class]
        instance.actionDispatcher = AppComponent.actionDispatcher(appComponent)
    }

    @Suppress("UNCHECKED_CAST")
    private class SwitchingProvider<T>(
        private val injector: FenteLorActivityMembersInjector
    ) : Provider<T> {
        /**
         * The cast is unchecked. Callers receive the activity scope typed as T, here
         * ScreenInstanceId.
         */
        override fun get(): T = ScopeHolder.of(injector.activity).activityScope
            .also { NonNullChecker.check(it) } as T
    }
}
