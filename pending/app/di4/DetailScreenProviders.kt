package app.di4

import api.TwilioVoiceApi
import dagger.internal.DoubleCheck
import twilio.TwilioTokenRegister
import twilio.TwilioVoiceChecker
import voiceregistration.TwilioRegistrationManager
import java.util.WeakHashMap
import javax.inject.Provider

/**
 * The providers that the detail screens' injectors (user detail, contact lists and shares) read
 * and AppComponent doesn't hold; each is cached once per component, as in LauncherGraphProviders.
 */
private class DetailScreenProviders(component: AppComponent) {
    val twilioVoiceChecker: Provider<TwilioVoiceChecker> = DoubleCheck.provider(Provider {
        TwilioVoiceChecker(
            component.retrofitProvider.get().create(TwilioVoiceApi::class.java),
            component.createCompanySettingRepository(),
            TwilioTokenRegister(TwilioRegistrationManager()),
        )
    })
}

private val detailScreenProviders = WeakHashMap<AppComponent, DetailScreenProviders>()

private fun AppComponent.detailScreenProviders(): DetailScreenProviders =
    synchronized(detailScreenProviders) { detailScreenProviders.getOrPut(this) { DetailScreenProviders(this) } }

/** The Twilio voice calls and the company's voice setting. */
val AppComponent.twilioVoiceCheckerProvider: Provider<TwilioVoiceChecker>
    get() = detailScreenProviders().twilioVoiceChecker
