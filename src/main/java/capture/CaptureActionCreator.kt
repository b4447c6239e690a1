package capture

import com.welrerio.domain.entity.CaptureSide
import screeninstance.Dispatcher

/** Dispatches the capture screens' actions to their stores. */
class CaptureActionCreator(val dispatcher: Dispatcher) {
    /** The preview's retake: [side] is to be captured again. */
    fun retake(side: CaptureSide) = dispatcher.dispatch(CapturePreviewAction.Retake(side))

    /** The preview's choice of [side] as the one to go on with. */
    fun selectSide(side: CaptureSide) = dispatcher.dispatch(CapturePreviewAction.SideSelected(side))
}
