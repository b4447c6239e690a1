/*
 * Runs one of three deferred actions, picked by kind. Kind 0 hands the image reader to its
 * listener, kind 1 passes the throwable to CrashlyticsCore.h, and any other value calls c on the
 * fragment operation with the given owner. target and argument must have the types that kind
 * expects, or the casts throw ClassCastException.
 */
package app.tasks

import android.util.Log
import app.cameraimpl.ImageReaderSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

class SwitchRunnable(
    private val target: Any,
    private val kind: Int,
    private val argument: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val imageReader = target as androidx.camera.core.e_2
                val listener = argument as ImageReaderSource.Listener
                listener.onImageReady(imageReader)
            }
            1 -> {
                val crashlyticsCore = target as CrashlyticsCore
                val throwable = argument as Throwable
                CrashlyticsCore.h(crashlyticsCore, throwable)
            }
            else -> {
                val operation = target as androidx.fragment.app.u_2.c_2
                val owner = argument as androidx.fragment.app.c_2.g_2
                if (Log.isLoggable("FragmentManager", 2)) {
                    operation.toString()
                }
                operation.c(owner)
            }
        }
    }
}
