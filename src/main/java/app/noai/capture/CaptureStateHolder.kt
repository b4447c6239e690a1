package app.noai.capture

import app.telvavia.detect.DetectorSelector
import app.camera2.CameraSingletons
import app.logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import scan.detection.DetectionMode2

class CaptureStateHolder(
    val switchableTelvaViaDetector: DetectorSelector,
    val logger: Logger,
){
    /**
     * Read once at construction, so later changes to captureDispatcher are not seen here.
     */
    val mode: DetectionMode2 = CameraSingletons.captureDispatcher.value

    /**
     * One buffered slot lets an emit proceed without suspending while a collector is busy. Nothing
     * is replayed to new collectors.
     */
    private val modeFlow = MutableSharedFlow<DetectionMode2>(extraBufferCapacity = 1)
    val modeState = modeFlow.asSharedFlow()
}
