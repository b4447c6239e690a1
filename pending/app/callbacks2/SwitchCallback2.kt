/*
 * Implements several callback interfaces in one class, and each method casts `target` to the type
 * that interface needs and hands the work to it. Only `accept` looks at `kind`; every other method
 * ignores it. A `target` of the wrong type makes the cast throw.
 */
package app.callbacks2

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import com.welrerio.R
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.contactdetail.selectcalendar.SelectCalendarActivity

import app.ui.common.MessageDialogFragment

import eventhandlers.EventHandler

import java.util.concurrent.ScheduledFuture

import tracking.TrackerImpl
import tracking.TrackingEvent

import app.callbacks2.ValueHandler

/**
 * Shared callback that forwards each interface call to [target]; [kind] picks the handler type where it matters.
 */
class SwitchCallback2(
    val kind: Int,
    val target: Any?
) : Function<Any, Any>, ActivityResultCallback<Any>, Consumer<Any>, OnCompleteListener<Any?>, z.c_2 {

    /**
     * Looks up the camera characteristic through the target, which may return null for a key it
     * does not have.
     */
    override fun <T> a(key: CameraCharacteristics.Key<T>): T? {
        return (target as w.j_2).a(key)
    }

    override fun apply(value: Any): Any {
        return (target as cb0.c_2).l(value) as pb0.o_2
    }

    // Result of the calendar permission request: opens the calendar picker or explains why it is needed.
    override fun onActivityResult(result: Any) {
        // The launcher's result is a `Boolean` grant flag.
        val granted = result as Boolean
        val activity = target as ContactEditActivity
        if (granted) {
            val intent = Intent(activity, SelectCalendarActivity::class.java)
            activity.selectCalendarLauncher.launch(intent)
        } else {
            (activity.tracker() as TrackerImpl).track(TrackingEvent(2))
            val bundle = Bundle()
            val dialog = MessageDialogFragment()
            // The dialog gets an empty `Bundle` as its arguments before the message and
            // close-button text are set on it.
            dialog.arguments = bundle
            dialog.setMessage(R.string.contact_detail_permission_required)
            dialog.setCloseButtonText(R.string.close_dialog_text)

            val supportFragmentManager = activity.supportFragmentManager
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * When the task finishes, the scheduled future is cancelled; passing `false` lets it finish if
     * it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun accept(value: Any) {
        // Kind 0 goes to an `EventHandler`; every other kind goes to a `ValueHandler`.
        when (kind) {
            0 -> (target as EventHandler).invoke(value)
            2 -> (target as ValueHandler).invoke(value)
            else -> (target as ValueHandler).invoke(value)
        }
    }
}
