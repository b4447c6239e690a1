// Stand-in for camera-camera2's Camera2CameraImpl under the shrinker's name (v.q_2; camera-camera2 is not served),
// with the members its merged reopen runnable reads: the camera's internal state [q_2.e], its state callback [q_2.f_2]
// and the callback's scheduled reopen [q_2.f_2.b_2]. There is no camera device on this machine: an open attempt finds
// none, and the camera waits in PENDING_OPEN for one to become available.
package v

class q_2 {
    /** The camera's internal states. */
    enum class e_2 { INITIALIZED, PENDING_OPEN, CLOSING, REOPENING, OPENING, OPENED, RELEASING, RELEASED }

    /** The camera's current internal state. */
    @JvmField
    @Volatile
    var e: e_2 = e_2.INITIALIZED

    /** Whether a reopen after an error resumes the camera at once instead of waiting for it to become available. */
    @JvmField
    var activeResumingMode: Boolean = false

    /** Opens the camera even when the camera service says it is not available; none is, so the camera waits. */
    fun G(fromScheduledCameraReopen: Boolean) {
        e = e_2.OPENING
        H(fromScheduledCameraReopen)
    }

    /** Opens the camera device; no device is present, so the camera waits until one becomes available. */
    fun H(fromScheduledCameraReopen: Boolean) {
        e = e_2.PENDING_OPEN
    }

    /** The camera device's state callback of camera [this$0]. */
    class f_2(@JvmField val `this$0`: q_2) {
        /** Whether the scheduled reopen resumes the camera actively. */
        fun c(): Boolean = `this$0`.activeResumingMode

        /** A reopen scheduled after the camera device failed; [b] is set once it is cancelled. */
        class b_2(@JvmField val `this$1`: f_2) {
            @JvmField
            var b: Boolean = false

            fun cancel() {
                b = true
            }
        }
    }
}
