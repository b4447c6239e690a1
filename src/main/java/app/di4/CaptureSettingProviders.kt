package app.di4

import api.HelpApi
import app.help.HelpHolder
import app.location.LocaleSetting
import data.local.CacheSettingPreferences
import data.local.PaymentAccountStore
import data.local.PreferencesStore
import data.local.TelvaViaLocalCache
import javax.inject.Provider

/**
 * The providers that the captured cards' settings injector takes from the component and that
 * AppComponent doesn't hold: the payment account and settings preferences, the help e-mail API
 * and the card cache.
 */
val AppComponent.paymentAccountStoreProvider: Provider<PaymentAccountStore>
    get() = Provider { PaymentAccountStore(defaultPreferencesProvider.get()) }

val AppComponent.preferencesStoreProvider: Provider<PreferencesStore>
    get() = Provider { PreferencesStore(defaultPreferencesProvider.get()) }

val AppComponent.helpHolderProvider: Provider<HelpHolder>
    get() = Provider { HelpHolder(retrofitProvider.get().create(HelpApi::class.java), LocaleSetting) }

val AppComponent.telvaViaLocalCacheProvider: Provider<TelvaViaLocalCache>
    get() = Provider { telvaViaLocalCache() }

val AppComponent.cacheSettingPreferencesProvider: Provider<CacheSettingPreferences>
    get() = cacheSettingLocalDataSourceProvider
