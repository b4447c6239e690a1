/*
 * Gives IncomingCallSettingActivity its presenter, built from the activity, a memoized
 * InvitationInputModeProvider, a PhoneCallSettingStore over the default preferences, the account
 * repository and the action dispatcher.
 */
package app.di4

import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.setting.IncomingCallSettingPresenter
import data.local.PhoneCallSettingStore
import permission.InvitationInputModeProvider
import com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity
import dagger.android.AndroidInjector

class IncomingCallSettingInjector(
    val appComponent: AppComponent,
    val builder: IncomingCallSettingActivity.EmptyHolder,
    val activity: IncomingCallSettingActivity,
) : AndroidInjector<Any> {
    /**
     * DoubleCheck builds the InvitationInputModeProvider on the first get and returns that same
     * object afterwards, so repeated inject calls share one.
     */
    val presenterProvider: Provider<InvitationInputModeProvider> =
        DoubleCheck.provider(SwitchingProvider(this))

    override fun inject(activity: Any) {
        val incomingCallSettingActivity = activity as IncomingCallSettingActivity
        val appComponent = appComponent
        incomingCallSettingActivity.androidInjector = appComponent.dispatchingAndroidInjector()
        // The presenter gets the constructor's activity, not the inject argument.
        incomingCallSettingActivity.presenter = IncomingCallSettingPresenter(
            this.activity,
            presenterProvider.get(),
            PhoneCallSettingStore(appComponent.defaultPreferencesProvider.get()),
            appComponent.accountRepositoryProvider.get(),
            AppComponent.getActionDispatcher(appComponent)
        )
    }

    class SwitchingProvider<T : Any>(
        val injector: IncomingCallSettingInjector,
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Wraps the constructor's activity; the cast to T is unchecked.
            return InvitationInputModeProvider(injector.activity) as T
        }
    }
}
