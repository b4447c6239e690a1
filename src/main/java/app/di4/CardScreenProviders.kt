package app.di4

import api.BizCardsApi
import api.CompaniesApi
import api.FollowingApi
import api.MelviLixApi
import app.company.repository.CompanyRepositoryImpl
import app.telvavia.DeleteTelvaViaResultMapper
import app.telvavia.PersonIdResultMapper
import app.telvavia.RegisterImageWithOcrResultMapper
import app.telvavia.RegisterImageWithoutOcrResultMapper
import app.telvavia.ResignBizCardsResultMapper
import app.telvavia.SearchBizCardsResultMapper
import app.telvavia.TelvaViaRepository
import app.telvavia.TelvaViaResultMapper
import app.telvavia.ViewedBizCardsResultMapper
import app.capture.setting.CaptureViewModel
import app.ocr.CapturedImageViewModel
import app.ocr.CapturedTelvaViaViewModel
import app.ocr.ImmediateOcrProcessor
import dagger.internal.DoubleCheck
import data.LocalDatabaseProvision
import data.local.BitmapStorage
import data.local.CapturedTelvaViaLocalDataSource
import data.local.CompanyAnalysisReportOnMemoryDataSource
import data.local.CompanyExecutivesOnMemoryDataSource
import data.local.CompanyV2OnMemoryDataSource
import data.local.CompanyV2SearchResultListOnMemoryDataSource
import data.local.ContactSettingStore
import data.local.OptionHolder
import data.local.SharedPreferenceHolder
import remote.CompanyDataSource
import data.local.PerSameUserPreferences
import data.local.PreferencesStore
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import talladex.data.TallaDexRepositoryImpl
import java.util.WeakHashMap
import javax.inject.Provider

/**
 * The providers that the card, capture and company screens' injectors read and AppComponent
 * doesn't hold; each is cached once per component, as in LauncherGraphProviders.
 */
private class CardScreenProviders(component: AppComponent) {
    val companiesApi: Provider<CompaniesApi> = DoubleCheck.provider(Provider {
        component.retrofitProvider.get().create(CompaniesApi::class.java)
    })

    /** The followed colleagues and departments on the server, as AppComponent's user use case builds them. */
    val tallaDexRepository: Provider<TallaDexRepositoryImpl> = DoubleCheck.provider(Provider {
        TallaDexRepositoryImpl(
            component.retrofitProvider.get().create(FollowingApi::class.java),
            PerSameUserPreferences(component.signInModule.provideSameUserPreferences(component.contextProvider.get())),
            OptionHolder(),
        )
    })

    /** The company data (details, members, search results) over the company APIs, with their caches. */
    val companyRepository: Provider<CompanyRepositoryImpl> = DoubleCheck.provider(Provider {
        val preferences = component.defaultPreferencesProvider.get()
        val me = component.meRepositoryProvider.get()
        val melviLixApi = component.retrofitProvider.get().create(MelviLixApi::class.java)
        CompanyRepositoryImpl(
            companiesApi.get(),
            melviLixApi,
            SharedPreferenceHolder(preferences),
            component.createCompanyUseCase(),
            CompanyDataSource(melviLixApi),
            ContactSettingStore(preferences),
            CompanyV2OnMemoryDataSource(me, preferences),
            CompanyAnalysisReportOnMemoryDataSource(me),
            CompanyExecutivesOnMemoryDataSource(me.dataSource, preferences),
            CompanyV2SearchResultListOnMemoryDataSource(me, preferences),
        )
    })

    /** The card calls of the card screens, each answer mapped to its result. */
    val telvaViaRepository: Provider<TelvaViaRepository> = DoubleCheck.provider(Provider {
        TelvaViaRepository(
            component.apiErrorHandlerProvider.get(),
            bizCardsApi.get(),
            RegisterImageWithoutOcrResultMapper(),
            RegisterImageWithOcrResultMapper(),
            PersonIdResultMapper(),
            DeleteTelvaViaResultMapper(),
            TelvaViaResultMapper(),
            SearchBizCardsResultMapper(),
            ViewedBizCardsResultMapper(),
            ResignBizCardsResultMapper(),
        )
    })

    /** Writes the imported and captured card images to the app's files. */
    val bitmapStorage: Provider<BitmapStorage> = DoubleCheck.provider(Provider {
        BitmapStorage(component.contextProvider.get())
    })

    /** The card API; part of its calls answer RxJava types. */
    val bizCardsApi: Provider<BizCardsApi> = DoubleCheck.provider(Provider {
        component.retrofitProvider.get().newBuilder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(BizCardsApi::class.java)
    })

    /**
     * The captured cards of the camera and scanner, shared by the capture screens for the life of
     * the application.
     */
    val captureViewModel: Provider<CaptureViewModel> = DoubleCheck.provider(Provider {
        val context = component.contextProvider.get()
        val applicationScope = component.applicationScopeProvider.get()
        val localDataSource = LocalDatabaseProvision.provideCapturedTelvaViaLocalDataSource(component.databaseProvider.get())
        CaptureViewModel(
            context,
            applicationScope,
            localDataSource,
            CapturedTelvaViaViewModel.CapturedTelvaViaViewModelFactory(
                context, localDataSource, PreferencesStore(component.defaultPreferencesProvider.get()),
            ),
            CapturedImageViewModel.Factory(
                ImmediateOcrProcessor(bizCardsApi.get(), component.meRepositoryProvider.get(), applicationScope),
                localDataSource, context, applicationScope,
            ),
            component.callSettingsRepositoryProvider.get(),
        )
    })
}

private val cardScreenProviders = WeakHashMap<AppComponent, CardScreenProviders>()

private fun AppComponent.cardScreenProviders(): CardScreenProviders =
    synchronized(cardScreenProviders) { cardScreenProviders.getOrPut(this) { CardScreenProviders(this) } }

/** The company API on the app's Retrofit client, that the company screens' pages load from. */
fun AppComponent.contentSource(): CompaniesApi = cardScreenProviders().companiesApi.get()

/** The card API on the app's Retrofit client. */
val AppComponent.bizCardsApiProvider: Provider<BizCardsApi>
    get() = cardScreenProviders().bizCardsApi

/** The captured cards of the capture screens, one per component. */
fun AppComponent.createCaptureViewModel(): CaptureViewModel = cardScreenProviders().captureViewModel.get()

/** The followed colleagues and departments, one per component. */
fun AppComponent.tallaDexRepository(): TallaDexRepositoryImpl = cardScreenProviders().tallaDexRepository.get()

/** The company data the recently viewed lists read, one per component. */
fun AppComponent.candidatesCountDeps(): CompanyRepositoryImpl = cardScreenProviders().companyRepository.get()

/** The card calls the recently viewed lists read, one per component. */
fun AppComponent.telvaViaDependencies(): TelvaViaRepository = cardScreenProviders().telvaViaRepository.get()

/** The captured cards kept in the app's Room database, as the image import's injector builds them. */
fun AppComponent.createCapturedTelvaViaSource(): CapturedTelvaViaLocalDataSource =
    LocalDatabaseProvision.provideCapturedTelvaViaLocalDataSource(databaseProvider.get())

/** Writes the imported and captured card images to the app's files. */
val AppComponent.bitmapStorageProvider: Provider<BitmapStorage>
    get() = cardScreenProviders().bitmapStorage
