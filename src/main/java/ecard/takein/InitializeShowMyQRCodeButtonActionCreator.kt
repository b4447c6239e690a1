/*
 * Decides whether the show-my-QR-code button can be used. It calls resetVirtualCard on the
 * repository, then dispatches Available with the card's id when the returned entity has a
 * virtualCardUrl, and Unavailable otherwise. If the call throws, nothing is dispatched here.
 * InitializeShowMyQRCodeButtonStore handles that case through an ErrorAction whose from is this
 * creator.
 */
package ecard.takein

import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import camerastate.ShowMyQRCodeButtonState
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import kotlinx.coroutines.CoroutineScope
import app.repository.VirtualCardRepository
import screeninstance.Dispatcher

class InitializeShowMyQRCodeButtonActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val virtualCardRepository: VirtualCardRepository
) : ScreenInstanceApiActionCreator0() {

    override suspend fun createActions() {
        // Only the presence of the URL is checked, not its content. The entity's id is wrapped in
        // a VirtualCardId for the Available state.
        val virtualCardEntity = virtualCardRepository.resetVirtualCard()
        // データの確認:URLが乗っているかチェック
        if (virtualCardEntity.virtualCardUrl != null) {
            dispatcher.dispatch(
                InitializeShowMyQRCodeButtonAction(
                    ShowMyQRCodeButtonState.Available(
                        virtualCardId = VirtualCardId(virtualCardEntity.id)
                    )
                )
            )
        } else {
            // 一応URLが乗っていなかったらunavailableとする
            dispatcher.dispatch(
                InitializeShowMyQRCodeButtonAction(
                    ShowMyQRCodeButtonState.Unavailable
                )
            )
        }
    }
}
