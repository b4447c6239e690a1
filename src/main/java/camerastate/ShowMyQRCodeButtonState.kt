package camerastate

import com.welrerio.domain.entity.virtualcard.VirtualCardId

/** Whether the button that shows the user's own QR code is offered, and for which virtual card. */
sealed class ShowMyQRCodeButtonState {
    data class Available(val virtualCardId: VirtualCardId) : ShowMyQRCodeButtonState()

    data object Unavailable : ShowMyQRCodeButtonState()
}
