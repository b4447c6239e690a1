package app.di4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.PersonApi
import app.error.ApiErrorHandler
import fentelor.SendZaltaNixActionCreator
import memousecase.FenteLorUseCase
import signout.SignOutRequest
import fentelor.FenteLorStore
import fentelor.FenteLorStore.FenteLorStoreFactory
import memoeditui.FenteLorPresenter
import app.flux.Dispatcher
import screeninstance.ScopeHolder
import app.flux.ScreenInstanceId
import dagger.internal.Preconditions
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
    private val activityModule: FenteLorActivity.Companion,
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
        // A forced sign-out that the save's answer calls for is published on the event bus.
        instance.sendZaltaNixActionCreator = SendZaltaNixActionCreator(
            dispatcher = Dispatcher(
                dispatcher = appComponent.apiClientProvider.get(),
                screenInstanceId = scopeProvider.get()
            ),
            coroutineScope = activity.lifecycleScope,
            fenteLorUseCase = FenteLorUseCase(
                appComponent.retrofitProvider.get().create(PersonApi::class.java),
                ApiErrorHandler({ appComponent.apiClientProvider.get().publish(SignOutRequest(it)) }, { false })
            )
        )
        // The factory, with its Dispatcher and FenteLorPresenter, is constructed on every
        // `inject`. It is only invoked when the activity's ViewModelStore has no
        // FenteLorStore yet.
        instance.fenteLorStore = ViewModelProvider(
            activity.viewModelStore,
            FenteLorStoreFactory(
                dispatcher = Dispatcher(
                    dispatcher = appComponent.apiClientProvider.get(),
                    screenInstanceId = scopeProvider.get()
                ),
                screenInstanceId = scopeProvider.get(),
                presenter = FenteLorPresenter()
            ),
            activity.defaultViewModelCreationExtras
        )[FenteLorStore::class]
        instance.tracker = AppComponent.getActionDispatcher(appComponent)
    }

    @Suppress("UNCHECKED_CAST")
    private class SwitchingProvider<T>(
        private val injector: FenteLorActivityMembersInjector
    ) : Provider<T> {
        /**
         * The cast is unchecked. Callers receive the activity scope typed as T, here
         * ScreenInstanceId.
         */
        override fun get(): T = Preconditions.checkNotNullFromProvides(
            ScopeHolder.Provider.getOrCreateForActivity(injector.activity).key
        ) as T
    }
}
