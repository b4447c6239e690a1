package app.di4

import app.repository.SolbeRexRepository
import app.telvavia.action.ContactSearchIndex
import app.telvavia.action.ContactSearchRepositoryImpl
import app.telvavia.action.TelvaViaDraftStore
import app.ui.callbacks2.TelvaViaUseCase
import dagger.internal.DoubleCheck
import data.LocalDatabaseProvision
import data.local.CacheSettingPreferences
import data.local.ServiceSettingStore
import data.local.TelvaViaLocalCache
import java.util.WeakHashMap
import javax.inject.Provider

/**
 * The card list's providers that AppComponent doesn't hold: the card search over the cards API
 * and the card cache; each is cached once per component, as in CardScreenProviders.
 */
private class CardListProviders(component: AppComponent) {
    val telvaViaLocalCache: Provider<TelvaViaLocalCache> = DoubleCheck.provider(Provider {
        LocalDatabaseProvision.provideTelvaViaLocalCache(component.databaseProvider.get(), component.defaultPreferencesProvider.get())
    })

    val solbeRexRepository: Provider<SolbeRexRepository> = DoubleCheck.provider(Provider {
        ContactSearchRepositoryImpl(
            component.bizCardsApiProvider.get(),
            telvaViaLocalCache.get(),
            TelvaViaDraftStore(),
            component.createSyncUseCase(),
            ContactSearchIndex(),
        )
    })

    val telvaViaUseCase: Provider<TelvaViaUseCase> = DoubleCheck.provider(Provider {
        val preferences = component.defaultPreferencesProvider.get()
        TelvaViaUseCase(
            component.telvaViaRepositoryProvider.get(), solbeRexRepository.get(), component.bizCardsApiProvider.get(),
            telvaViaLocalCache.get(), component.meRepositoryProvider.get().dataSource,
            CacheSettingPreferences(preferences), ServiceSettingStore(preferences),
        )
    })
}

private val cardListProviders = WeakHashMap<AppComponent, CardListProviders>()

private fun AppComponent.cardListProviders(): CardListProviders =
    synchronized(cardListProviders) { cardListProviders.getOrPut(this) { CardListProviders(this) } }

/** The card search (the card list, the pickers, search) over the cards API, with the card cache as fallback. */
fun AppComponent.solbeRexRepository(): SolbeRexRepository = cardListProviders().solbeRexRepository.get()

/** The cached cards of the signed-in user. */
fun AppComponent.telvaViaLocalCache(): TelvaViaLocalCache = cardListProviders().telvaViaLocalCache.get()

/** The card use case (search by status, create, delete) over the card repositories. */
val AppComponent.telvaViaUseCaseProvider: Provider<TelvaViaUseCase>
    get() = cardListProviders().telvaViaUseCase
