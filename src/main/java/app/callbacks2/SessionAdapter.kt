package app.callbacks2

import android.hardware.camera2.CaptureRequest

import androidx.camera.core.CameraControl

import java.util.Collections

/**
 * Shared adapter whose interface methods each treat [target] as a different object.
 */
class SessionAdapter(val target: Any?) : ub0.c_2, p2.i_2, pa.g_2, h4.b_2.c_2 {

    // Triggers an auto-exposure precapture sequence, or cancels when the camera is inactive.
    override fun a(completer: h4.b_2.a_2): Any {
        val holder = target as v.v_2.a_2
        val control = holder.a.h
        // If the camera is inactive, the completer fails with OperationCanceledException and no
        // capture request is sent.
        if (!control.d) {
            completer.b(CameraControl.OperationCanceledException("Camera is not active."))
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
    override fun e(value: Any) {
        (target as ItemRemoveListener).invoke(value)
    }

    // Inverse transfer function: linear segment below the threshold, power curve above it.
    override fun g(value: Double): Double {
        val params = target as p2.p_2
        val e = params.e
        val d = params.d
        // The threshold is e*d, the encoded value at the breakpoint. For example, with a=2, b=1,
        // c=0, d=4 and e=0.25 the threshold is 1. An input of 0.5 gives 0.125, and an input of 4
        // gives 2.
        return if (value >= e * d) {
            (Math.pow(value, 1.0 / params.a) - params.c) / params.b
        } else {
            value / d
        }
    }
}
