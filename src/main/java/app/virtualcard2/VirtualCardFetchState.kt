package app.virtualcard2

import android.graphics.Bitmap
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.viewcomponent.messageview.MessageViewWithButton
import state.ViewerState

/**
 * What the virtual card detail screen shows: nothing yet, the spinner, the card (its image, the
 * state frame and, when already made, the QR bitmap), or an error message with a retry button.
 */
sealed class VirtualCardFetchState {
    object VirtualCardFetchStateIdle : VirtualCardFetchState()
    object VirtualCardFetchStateLoading : VirtualCardFetchState()
    data class VirtualCardFetchStateSuccess(
        val cardImage: ViewerCardImage,
        val cardStateId: CardStateId,
        val qrCodeBitmap: Bitmap?,
    ) : VirtualCardFetchState()
    data class VirtualCardFetchStateError(val error: MessageViewWithButton.Data) : VirtualCardFetchState()

    companion object {
        /** The detail screen's state for the fetch store's viewer state (null before any fetch). */
        fun from(state: ViewerState?): VirtualCardFetchState = when (state) {
            null -> VirtualCardFetchStateIdle
            ViewerState.Loading -> VirtualCardFetchStateLoading
            // The store holds no QR bitmap: the screen loads the card and QR images by card id.
            is ViewerState.Loaded -> VirtualCardFetchStateSuccess(ViewerCardImage.Image(state.id), CardStateId.NORMAL, null)
            ViewerState.Error.Network -> VirtualCardFetchStateError(MessageViewWithButton.Data.NETWORK_ERROR)
            ViewerState.Forbidden -> VirtualCardFetchStateError(MessageViewWithButton.Data.FORBIDDEN)
            ViewerState.Error.Server, ViewerState.Error.Unknown -> VirtualCardFetchStateError(MessageViewWithButton.Data.UNKNOWN_ERROR)
        }
    }
}

/** The card image of a fetched virtual card: its id and, when known, the URL it loads from. */
sealed class ViewerCardImage {
    data class Image(val virtualCardId: VirtualCardId, val imageUrl: String? = null) : ViewerCardImage()
    object None : ViewerCardImage()
}

/** The frame state the detail screen draws around the card. */
enum class CardStateId { NORMAL }

/** Holds the detail screen's card state id for its binding. */
class CardStateHolder {
    var cardStateId: CardStateId = CardStateId.NORMAL
}
