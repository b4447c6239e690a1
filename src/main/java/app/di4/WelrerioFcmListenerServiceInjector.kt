package app.di4

import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import app.notification2.NotificationTokenUseCase
import com.welrerio.legacy.fcm.WelrerioFcmListenerService
import dagger.android.AndroidInjector
import data.LocalDatabaseProvision
import data.local.SharedPreferenceHolder
import notification.PushNotificationUseCase

/**
 * Injects the push service: the token use case (the account's token call, the Twilio voice
 * registration), the call manager that takes call payloads, the account repository and the push
 * use case that turns a payload into the launcher's intent.
 */
class WelrerioFcmListenerServiceInjector(val component: AppComponent) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        val target = instance as WelrerioFcmListenerService
        val accountRepository = component.accountRepositoryProvider.get()
        target.accountRepository = accountRepository
        target.callManager = component.callManagerProvider.get()
        target.notificationTokenUseCase = NotificationTokenUseCase(
            component.applicationScopeProvider.get(),
            accountRepository,
            component.twilioVoiceCheckerProvider.get(),
            LocalDatabaseProvision.provideSynchronizedUserLocalDataSource(component.databaseProvider.get()),
            accountRepository,
            component.actionDispatcherProvider.get(),
        )
        target.pushNotificationUseCase = PushNotificationUseCase(
            IntentFactoryImpl(component.contextProvider.get()),
            FcmTokenProvider(SharedPreferenceHolder(component.defaultPreferencesProvider.get())),
        )
    }
}
