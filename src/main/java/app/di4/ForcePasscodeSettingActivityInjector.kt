package app.di4

import actioncreator.Dispatcher
import screeninstance.ScopeHolder
import app.biometric.BiometricAuthenticator
import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity
import dagger.android.AndroidInjector
import passcode.PinCodeForceSettingCompletedActionCreator
import dagger.internal.Preconditions as ProvisionChecks
import dagger.internal.DoubleCheck as CachedProvider
import javax.inject.Provider as InstanceProvider

class ForcePasscodeSettingActivityInjector(
    val component: AppComponent,
    val activityModule: ForcePasscodeSettingActivity.Companion,
    val activity: ForcePasscodeSettingActivity,
) : AndroidInjector<ForcePasscodeSettingActivity> {

    class ForcePasscodeActivityProvider<T>(
        val injector: ForcePasscodeSettingActivityInjector,
    ) : InstanceProvider<T> {

        override fun get(): T {
            // Each call wraps the activity in a new ActivityHost. The unchecked cast relies on the
            // declared T being HostKind.
            return BiometricAuthenticator.HostKind.ActivityHost(injector.activity) as T
        }
    }

    val stateProvider: InstanceProvider<BiometricAuthenticator.HostKind> =
        CachedProvider.provider(ForcePasscodeActivityProvider<BiometricAuthenticator.HostKind>(this))

    override fun inject(instance: ForcePasscodeSettingActivity) {
        instance.injector = component.createDispatchingInjector()
        instance.settingsLocalDataSource = component.settingsLocalDataSource.get()
        instance.dataHelper = component.dataHelper()
        component.navigator()
        val apiClient = component.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ProvisionChecks.checkNotNullFromProvides(scope)
        val dispatcher = Dispatcher(apiClient, scope)
        instance.analytics = PinCodeForceSettingCompletedActionCreator(dispatcher)
        // The authenticator is built with this activity as its host.
        instance.biometricAuthenticator = BiometricAuthenticator(stateProvider.get())
        instance.tracker = component.tracker()
    }
}
