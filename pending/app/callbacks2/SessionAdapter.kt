package app.callbacks2

import android.hardware.camera2.CaptureRequest

import androidx.camera.core.CameraControl
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.concurrent.futures.CallbackToFutureAdapter
import io.reactivex.functions.Consumer

import java.util.Collections

/**
 * Shared adapter whose interface methods each treat [target] as a different object.
 */
class SessionAdapter(val target: Any?) : Consumer<Any>, (Double) -> Double, pa.g_2, CallbackToFutureAdapter.Resolver<Any?> {

    // Triggers an auto-exposure precapture sequence, or cancels when the camera is inactive.
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val holder = target as v.v_2.a_2
        val control = holder.a.h
        // If the camera is inactive, the completer fails with OperationCanceledException and no
        // capture request is sent.
        if (!control.d) {
            completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
        } else {
            val builder = androidx.camera.core.impl.g_2.a_2()
            builder.c = control.n
            builder.f = true
            val options = androidx.camera.core.impl.q_2.N()
            val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
            // Value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START in Camera2.
            options.Q(u.a_2.M(key), 1)
            builder.c(u.a_2(androidx.camera.core.impl.r_2.M(options)))
            builder.b(v.g1_2(completer))
            control.a.t(Collections.singletonList(builder.d()))
        }
        // This flag is set in both branches, including after a cancel.
        holder.b.b = true
        return "AePreCapture"
    }

    override fun apply(value: Any): Any {
        val event = value as pg.w_2
        val encoded = pg.x_2.b.b(event)
        return encoded.toByteArray(vf0.a_2.a)
    }

    /**
     * The listener's return value is discarded.
     */
    override fun accept(value: Any) {
        (target as ItemRemoveListener).invoke(value)
    }

    // Inverse transfer function: linear segment below the threshold, power curve above it.
    override fun invoke(value: Double): Double {
        val params = target as TransferParameters
        val d = params.d
        val c = params.c
        // The threshold is d*c, the encoded value at the breakpoint. For example, with gamma=2,
        // a=1, b=0, c=4 and d=0.25 the threshold is 1. An input of 0.5 gives 0.125, and an input
        // of 4 gives 2.
        return if (value >= d * c) {
            (Math.pow(value, 1.0 / params.gamma) - params.b) / params.a
        } else {
            value / c
        }
    }
}
