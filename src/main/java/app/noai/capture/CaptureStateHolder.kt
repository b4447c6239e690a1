package app.noai.capture

import app.telvavia.detect.DetectorSelector
import app.camera2.CameraSingletons
import app.logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import scan.detection.DetectionMode
import scan.detection.DetectionResult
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

    /**
     * The latest detection on the analysis frames with the mode it ran in; nothing detected until
     * the first frame is analysed.
     */
    private val detectionState = MutableStateFlow(
        Pair(switchableTelvaViaDetector.detectionMode, DetectionResult(0, 0, emptyList())),
    )
    val detectionResult: StateFlow<Pair<DetectionMode, DetectionResult>> = detectionState.asStateFlow()

    fun update(mode: DetectionMode, result: DetectionResult) {
        detectionState.value = Pair(mode, result)
    }
}
