package capture

import com.welrerio.domain.entity.CaptureSide
import event.Action

/** What the user chose on the captured card's preview, for the side it showed. */
sealed class CapturePreviewAction(val side: CaptureSide) : Action {
    /** The shown side is to be taken again. */
    class Retake(side: CaptureSide) : CapturePreviewAction(side)

    /** The shown side is the one to go on with. */
    class SideSelected(side: CaptureSide) : CapturePreviewAction(side)
}
