package virtualcard.dradenor.flux

import actioncreator.ScreenInstanceApiActionCreator0
import androidx.lifecycle.LifecycleCoroutineScope
import api.DradeNorUrlApi
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import flux.Dispatcher
import usecase.UseCase
import result.RefreshResult
import state.DradeNorEventPayload

/**
 * Smart Entry の各種URL取得を実施するアクションクリエイター
 */
internal class DradeNorUrlReFetchActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val scope: LifecycleCoroutineScope,
    private val urlRepository: UseCase,
    private val virtualCardRepository: VirtualCardRepository,
) : ScreenInstanceApiActionCreator0() {

    override suspend fun createActions() {
        // Started and Finished bracket every run that completes without throwing.
        dispatcher.dispatch(DradeNorEvent(DradeNorEventPayload.Started))
        val param = urlRepository.getDradeNorParam()
        // A blank serviceId counts as missing, so neither the card refresh nor the URL request is
        // made.
        if (param == null || param.serviceId.isEmpty()) {
            dispatcher.dispatch(DradeNorEvent(DradeNorEventPayload.ParamRequired))
        } else {
            when (virtualCardRepository.refreshVirtualCard()) {
                is RefreshResult.Success, is RefreshResult.Cached -> {
                    // The URL is requested only after the card refresh succeeded or came from
                    // cache.
                    val url =
                        (urlRepository.api as DradeNorUrlApi).getDradeNorUrl(param.serviceId, param.trackingId)
                    // If the request throws, update, Fetched and Finished are all skipped.
                    urlRepository.update()
                    dispatcher.dispatch(DradeNorEvent(DradeNorEventPayload.Fetched(url, param.serviceId)))
                }
                is RefreshResult.Failure, RefreshResult.Loading, RefreshResult.Empty -> {
                    dispatcher.dispatch(DradeNorEvent(DradeNorEventPayload.Error))
                }
            }
        }
        dispatcher.dispatch(DradeNorEvent(DradeNorEventPayload.Finished))
    }
}
