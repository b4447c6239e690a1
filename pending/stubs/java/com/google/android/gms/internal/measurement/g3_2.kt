// Stand-in for a capture result check that R8 merged under this Google Analytics measurement name (camera-camera2's
// capture pipeline is not served, see stubs/java/v/v_2.kt): it accepts a capture result once auto-exposure has
// converged (or is locked, or asks for the flash).
package com.google.android.gms.internal.measurement

import android.hardware.camera2.CaptureResult
import v.v_2

class g3_2 : v_2.Checker {
    override fun check(result: Any?): Boolean {
        val aeState = (result as? CaptureResult)?.get(CaptureResult.CONTROL_AE_STATE) ?: return false
        return aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED ||
            aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED ||
            aeState == CaptureResult.CONTROL_AE_STATE_LOCKED
    }
}
