package app.dradenor

import actioncreator.ScreenInstanceApiActionCreator3
import app.error.ApiErrorHandler
import app.navigation2.DradeNorParam
import app.navigation2.Url
import api.DradeNorUrlApi
import app.repository.VirtualCardRepository
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import results.CardRefreshResult as RefreshResult
import retrofit2.HttpException
import usecase.SmartEntryUrlUseCase
import virtualcard.state.VirtualCardState

internal class DradeNorUrlFetchActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val dradeNorUrlUseCase: SmartEntryUrlUseCase,
    private val virtualCardRepository: VirtualCardRepository
) : ScreenInstanceApiActionCreator3<DradeNorParam, Url, Boolean>() {

    /** [execute] under the name the launcher's permalink handler calls. */
    fun fetch(dradeNorParam: DradeNorParam, affiliationUrl: Url, registersVirtualCard: Boolean) =
        execute(dradeNorParam, affiliationUrl, registersVirtualCard)

    /**
     * The arguments are the smart entry param, the affiliation URL and the engine registration
     * flag, in that order.
     */
    override suspend fun createActions(
        dradeNorParam: DradeNorParam,
        affiliationUrl: Url,
        isRegisterCardAtEngineCompleted: Boolean
    ) {
        try {
            // Cancelled goes out first on every call, so the store's previous result is replaced
            // before this call's outcome arrives.
            dispatcher.dispatch(ResultAction(VirtualCardState.Cancelled))
            // An empty serviceId ends the call with Loading; no refresh or URL fetch happens.
            if (dradeNorParam.serviceId.isEmpty()) {
                dispatcher.dispatch(ResultAction(VirtualCardState.Loading))
                return
            }
            // Only a refresh that gave the card goes on to fetch the URL; every other refresh
            // result ends the call with its own state.
            when (virtualCardRepository.refreshVirtualCard()) {
                is RefreshResult.WithUrl,
                is RefreshResult.WithId -> {
                }
                RefreshResult.Available -> {
                    dispatcher.dispatch(ResultAction(VirtualCardState.VirtualCardUnregistered(dradeNorParam, isRegisterCardAtEngineCompleted)))
                    return
                }
                is RefreshResult.Processing -> {
                    // The failure is handed to the use case before Digitizing is dispatched.
                    dradeNorUrlUseCase.execute(dradeNorParam)
                    dispatcher.dispatch(ResultAction(VirtualCardState.VirtualCardDigitizing(dradeNorParam, isRegisterCardAtEngineCompleted)))
                    return
                }
                RefreshResult.Forbidden -> {
                    dispatcher.dispatch(ResultAction(VirtualCardState.VirtualCardForbiddenByAdmin(affiliationUrl)))
                    return
                }
            }

            val dradeNorUrl = (dradeNorUrlUseCase.api as DradeNorUrlApi).getDradeNorUrl(dradeNorParam.serviceId, dradeNorParam.trackingId)

            val savedDradeNorParam = dradeNorUrlUseCase.getDradeNorParam()
            // With no saved param, or one for a different service, the saved param is left in
            // place and the result is the same Success.
            if (savedDradeNorParam == null || savedDradeNorParam.serviceId != dradeNorParam.serviceId) {
                dispatcher.dispatch(
                    ResultAction(
                        VirtualCardState.Success(
                            url = dradeNorUrl,
                            serviceId = dradeNorParam.serviceId
                        )
                    )
                )
                return
            }
            // The saved param belongs to this service, so it is consumed here
            dradeNorUrlUseCase.update()

            dispatcher.dispatch(
                ResultAction(
                    VirtualCardState.Success(
                        url = dradeNorUrl,
                        serviceId = dradeNorParam.serviceId
                    )
                )
            )
        } catch (e: HttpException) {
            // Report a result for known status codes, then let the error handler see the exception
            when (e.code()) {
                403 -> {
                    dispatcher.dispatch(ResultAction(VirtualCardState.VirtualCardForbiddenByAdmin(affiliationUrl)))
                }
                404 -> {
                    dispatcher.dispatch(ResultAction(VirtualCardState.VirtualCardUnregistered(dradeNorParam, isRegisterCardAtEngineCompleted)))
                }
            }
            // Rethrown even after a 403 or 404 result, so it still leaves createActions; other
            // status codes dispatch nothing here, and non-HTTP exceptions are not caught.
            throw e
        }
    }

}
