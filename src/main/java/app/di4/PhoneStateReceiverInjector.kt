package app.di4

import com.welrerio.feature.incomingcalldisplay.PhoneStateReceiver
import dagger.android.AndroidInjector
import data.local.PhoneCallSettingStore

/** Injects a PhoneStateReceiver: the saved sign-in and the caller display setting it checks on each ring. */
class PhoneStateReceiverInjector(val component: AppComponent) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        val receiver = instance as PhoneStateReceiver
        receiver.accountRepository = component.accountRepositoryProvider.get()
        receiver.localDataSource = PhoneCallSettingStore(component.defaultPreferencesProvider.get())
    }
}
