/*
 * Injects the forced passcode setup activity: its local settings source, sign-out routing, two PIN
 * completion action creators, a biometric authenticator and a tracker. Both action creators share
 * the one dispatcher built inside inject. The biometric authenticator's host comes from a memoized
 * provider that wraps the activity.
 */
package app.di4

import actioncreator.Dispatcher
import screeninstance.ScopeHolder
import app.biometric.BiometricAuthenticator
import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity
import dagger.android.AndroidInjector
import app.screen3.PinCodeSettingCompletedActionCreator
import com.welrerio.feature.signout.SignOutModuleRouterImpl
import helper.DataHelper
import dagger.internal.Preconditions
import dagger.internal.DoubleCheck
import javax.inject.Provider

class ForcePasscodeSettingActivityInjector(
    val component: AppComponent,
    val activityModule: ForcePasscodeSettingActivity.Companion,
    val activity: ForcePasscodeSettingActivity,
) : AndroidInjector<ForcePasscodeSettingActivity> {

    class ForcePasscodeActivityProvider<T>(
        val injector: ForcePasscodeSettingActivityInjector,
    ) : Provider<T> {

        override fun get(): T {
            // Each call wraps the activity in a new ActivityKind. The unchecked cast relies on the
            // declared T being HostKind.
            return BiometricAuthenticator.HostKind.ActivityKind(injector.activity) as T
        }
    }

    /**
     * With DoubleCheck the wrapping runs only on the first get; later calls return that same
     * ActivityKind.
     */
    val stateProvider: Provider<BiometricAuthenticator.HostKind> =
        DoubleCheck.provider(ForcePasscodeActivityProvider<BiometricAuthenticator.HostKind>(this))

    /**
     * The setup of every field comes only from the component and the activity, so inject can run
     * as soon as the activity exists.
     */
    override fun inject(instance: ForcePasscodeSettingActivity) {
        instance.androidInjector = component.createDispatchingInjector()
        instance.settingsLocalDataSource = component.privacySettingLocalDataSourceProvider.get()
        // Sign-out from the forced setup goes through the sign-out screen's router.
        instance.dataHelper = DataHelper(SignOutModuleRouterImpl(component.contextProvider.get()))
        // A separate router instance from the one given to DataHelper, built from the same
        // application context.
        instance.signOutModuleRouter = SignOutModuleRouterImpl(component.contextProvider.get())
        val apiClient = component.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        // This one dispatcher is shared by both completed action creators, so both send their
        // actions on the same activity scope key.
        val dispatcher = Dispatcher(apiClient, scope)
        instance.pinCodeSettingCompletedActionCreator = PinCodeSettingCompletedActionCreator(dispatcher)
        instance.pinCodeForceSettingCompletedActionCreator = app.screen3.PinCodeForceSettingCompletedActionCreator(dispatcher)
        // The authenticator is bound to the activity through the memoized HostKind.
        instance.biometricAuthenticator = BiometricAuthenticator(stateProvider.get())
        instance.tracker = component.actionDispatcherProvider.get()
    }
}
