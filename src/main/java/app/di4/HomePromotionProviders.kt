package app.di4

import api.PromotionApi
import app.binding.ImportImageNavigator
import app.feed.FeedBadgeChecker
import app.feed.FeedRepository
import app.home.HomeUseCase
import app.home.HomeVirtualCardUseCase
import app.promotion.PromotionMapper
import app.promotion.PromotionRemoteDataSource
import com.google.android.gms.internal.measurement.RepositoryHolder
import data.local.SharedPreferenceHolder
import javax.inject.Provider
import promotion.PromotionApiClient
import virtualcard.common.VirtualCardCommonUseCase

/** The promotion client over the promotion API, with its data source: what the home's hide action calls. */
fun AppComponent.createPromotionApiClient(): PromotionApiClient {
    val promotionApi = retrofitProvider.get().create(PromotionApi::class.java)
    return PromotionApiClient(promotionApi, PromotionRemoteDataSource(apiErrorHandlerProvider.get(), promotionApi, PromotionMapper()))
}

/** The home's use case (virtual card, feed, cards, promotions) over [promotions], built from the graph's providers. */
fun AppComponent.createHomeUseCase(feedApi: api.FeedApi, promotions: PromotionApiClient): HomeUseCase {
    val virtualCards = virtualCardRepositoryProvider.get()
    return HomeUseCase(
        HomeVirtualCardUseCase(
            VirtualCardCommonUseCase(virtualCards, telvaViaRepositoryProvider.get()), virtualCards,
            imageLoaderProvider.get(), telvaViaLocalCache(), createSyncUseCase(),
        ),
        FeedBadgeChecker(Provider { FeedRepository(feedApi) }),
        telvaViaUseCaseProvider.get(),
        createSyncUseCase(),
        promotions,
        RepositoryHolder(SharedPreferenceHolder(defaultPreferencesProvider.get())),
        ImportImageNavigator(createCapturedTelvaViaSource()),
    )
}
