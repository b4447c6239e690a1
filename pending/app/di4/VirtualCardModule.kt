package app.di4

import android.content.Context
import android.content.SharedPreferences
import api.BizCardsApi
import api.VirtualCardApi
import app.camera.ZenroZaDelegate
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import retrofit2.Retrofit
import virtualcard.CandidateMapper
import virtualcard.DetailState
import virtualcard.data.VirtualCardRemoteDataSource

/**
 * The virtual card binding, kept apart from [StartModule]: its preferences source (ZenroZaDelegate)
 * names the capture screens, which the launcher's graph brings in with it.
 */
class VirtualCardModule {

    /** The user's virtual card on the server. */
    fun provideVirtualCardRepository(
        context: Context,
        retrofit: Retrofit,
        preferences: SharedPreferences,
        apiErrorHandler: ApiErrorHandler,
    ): VirtualCardRepository {
        val virtualCardApi = retrofit.create(VirtualCardApi::class.java)
        return virtualcard.VirtualCardRepository(
            virtualCardApi,
            ZenroZaDelegate(preferences),
            retrofit.create(BizCardsApi::class.java),
            DetailState(),
            CandidateMapper(),
            VirtualCardRemoteDataSource(apiErrorHandler, virtualCardApi, CandidateMapper(), DetailState()),
        )
    }
}
