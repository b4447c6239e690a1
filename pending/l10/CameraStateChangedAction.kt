package l10

import event.PayloadAction
import state.VirtualCardCameraState

class CameraStateChangedAction(
    private val payload: VirtualCardCameraState
) : PayloadAction<VirtualCardCameraState> {
    override fun getPayload(): VirtualCardCameraState = payload

    /**
     * Two actions are equal, and hash alike, exactly when their payload states are equal, so
     * repeated dispatches of one state compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CameraStateChangedAction) {
            return false
        }
        return payload == other.payload
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "VirtualCardCameraStateChangedAction(payload=$payload)"
    }
}
