package app.noai.capture

import app.telvavia.detect.DetectorSelector
import app.camera2.CameraSingletons
import app.logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import scan.detection.Orientation

class CaptureStateHolder(
    val switchableTelvaViaDetector: DetectorSelector,
    val logger: Logger,
){
    /**
     * Read once at construction.
     */
    val mode: Orientation = CameraSingletons.currentFocalPoint.value

    /**
     * One buffered slot lets an emit proceed without suspending while a collector is busy. Nothing
     * is replayed to new collectors.
     */
    private val modeFlow = MutableSharedFlow<Orientation>(extraBufferCapacity = 1)
    val modeState = modeFlow.asSharedFlow()
}
