/*
 * Wraps the ScanType that CameraStateStore passes to reduceValue.
 */
package ecard.takein

import camerastate.ScanType
import event.PayloadAction

class CameraStateAction(
    override val payload: ScanType
) : PayloadAction<ScanType>
