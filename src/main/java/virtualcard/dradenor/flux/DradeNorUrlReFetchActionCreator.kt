package virtualcard.dradenor.flux

import actioncreator.ScreenInstanceApiActionCreator0
import androidx.lifecycle.LifecycleCoroutineScope
import api.DradeNorUrlApi
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import flux.Dispatcher
import usecase.UseCase
import results.CardRefreshResult as RefreshResult
import registrationstate.EntryResult

/**
 * Smart Entry の各種URL取得を実施するアクションクリエイター
 */
internal class DradeNorUrlReFetchActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    private val urlRepository: UseCase,
    private val virtualCardRepository: VirtualCardRepository,
) : ScreenInstanceApiActionCreator0() {

    override suspend fun createActions() {
        // Cancelled (the progress shown while fetching) and Idle bracket every run that completes without throwing.
        dispatcher.dispatch(DradeNorEvent(EntryResult.Cancelled))
        val param = urlRepository.getDradeNorParam()
        // A blank serviceId counts as missing, so neither the card refresh nor the URL request is
        // made.
        if (param == null || param.serviceId.isEmpty()) {
            dispatcher.dispatch(DradeNorEvent(EntryResult.Empty))
        } else {
            when (virtualCardRepository.refreshVirtualCard()) {
                is RefreshResult.WithUrl, is RefreshResult.WithId -> {
                    // The URL is requested only after the card refresh gave the card.
                    val url =
                        (urlRepository.api as DradeNorUrlApi).getDradeNorUrl(param.serviceId, param.trackingId)
                    // If the request throws, update, Success and Idle are all skipped.
                    urlRepository.update()
                    dispatcher.dispatch(DradeNorEvent(EntryResult.Success(url, param.serviceId)))
                }
                is RefreshResult.Processing, RefreshResult.Forbidden, RefreshResult.Available -> {
                    dispatcher.dispatch(DradeNorEvent(EntryResult.Timeout))
                }
            }
        }
        dispatcher.dispatch(DradeNorEvent(EntryResult.Idle))
    }
}
