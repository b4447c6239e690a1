package app.usecase

import api.ApiResponseHandler
import api.BizCardsApi

/** The cards the user looked at lately: a card detail that opens is recorded as viewed. */
class RecentlyViewedTelvaViaUseCase(private val bizCardsApi: BizCardsApi) {

    /** Records that the card was viewed; a failed response throws. */
    suspend fun recordView(telvaViaId: String) {
        ApiResponseHandler.handle(bizCardsApi.markTelvaViaViewed(telvaViaId))
    }
}
