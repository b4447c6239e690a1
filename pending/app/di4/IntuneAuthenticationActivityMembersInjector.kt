package app.di4

import androidx.lifecycle.lifecycleScope
import app.signin2.LoginDependencies
import com.welrerio.legacy.presentation.signin.IntuneAuthenticationActivity
import dagger.android.AndroidInjector
import data.local.LoginMethodLocalDataSource
import flux.Dispatcher
import screeninstance.BaseViewModel
import screeninstance.ScopeHolder
import signin.flux.IntuneLoginActionCreator
import signin.flux.IntuneLoginStore

/**
 * Builds IntuneAuthenticationActivity's dependencies from appComponent, as SignInActivityInjector
 * does for the email sign-in: the sign-in's repository and session, and the screen's store and
 * action creator on the activity's scope.
 */
class IntuneAuthenticationActivityMembersInjector(
    val component: AppComponent,
    val activity: IntuneAuthenticationActivity,
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        (instance as IntuneAuthenticationActivity).apply {
            androidInjector = component.dispatchingAndroidInjector()
            accountUseCase = component.authRepositoryProvider.get()
            paramDataSourceForIntuneLogin = component.sessionStateProvider.get()
            signInUseCase = LoginDependencies(
                component.sessionStateProvider.get(),
                LoginMethodLocalDataSource(component.defaultPreferencesProvider.get()),
            )
            intuneLoginActionCreator = IntuneLoginActionCreator(
                createScope(), activity.lifecycleScope, component.apiErrorHandlerProvider.get(), accountUseCase,
            )
            intuneLoginStateStore = BaseViewModel.ScreenInstanceStateAndEventStoreFactory(createScope(), createActivityScope())
                .createViewModel(activity, IntuneLoginStore::class, ::IntuneLoginStore)
        }
    }

    private fun createScope() = Dispatcher(component.apiClientProvider.get(), createActivityScope())

    private fun createActivityScope() = ScopeHolder.Provider.getOrCreateForActivity(activity).key
}
