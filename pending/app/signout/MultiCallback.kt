/*
 * Adapts one untyped target object to several callback interfaces, and each override casts target
 * to the type its callback needs. An instance therefore serves only the callbacks that match the
 * object it was built with; any other callback throws ClassCastException. SignOutFlow passes
 * itself and uses run() as the last step of its sign-out chain. The other overrides forward camera
 * session, activity result, messaging sync, surface transformation and dispatcher events to their
 * targets.
 */
package app.signout

import activityresult.ActivityResultData
import activityresult.ActivityResultListener
import android.app.job.JobScheduler
import android.content.Intent
import app.handlers.ActionDispatcher
import app.work.scheduling.SystemTask
import camera.SurfaceRequest
import camera.TransformationInfo
import camera.processing.ProcessorNode
import camera.processing.SurfaceEdge
import camera.session.CaptureSession
import js.Colleague
import com.google.firebase.messaging.FirebaseMessaging
import com.welrerio.domain.entity.InternalAttendee
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import contactedit.ContactEditAction
import futures.FutureAdapter
import app.dispatch3.IntentExtras
import messaging.TopicSync
import rxfunctions.Callback
import rxfunctions.Callback2
import subscriber.ProgressListener

class MultiCallback(val target: Any):
    Callback,
    ActivityResultListener,
    SurfaceRequest.TransformationInfoListener,
    ProgressListener,
    Callback2,
    FutureAdapter.Resolver {
    /**
     * Hands the completer to a SystemTask built with code 3 and queues it on the session's
     * executor, then returns at once with a fixed string.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer): Any {
        val session = target as CaptureSession
        val task = SystemTask(session, 3, completer)
        session.executor.execute(task)
        return "updateSessionConfigAsync"
    }

    override fun onActivityResult(p1: Any) {
        val activityResultData: ActivityResultData = p1 as ActivityResultData
        // -1 is Activity.RESULT_OK; cancelled or other results are ignored.
        if (activityResultData.resultCode == -1)
        {
            val intent: Intent? = activityResultData.data
            val value: ArrayList<Colleague>?
            if (intent != null)
            {
                value = IntentExtras.getParcelableList(intent, "KEY_SELECTED_COLLEAGUE_LIST")
            }
            else
            {
                value = null
            }
            // list stays null when the result intent or the colleague extra is missing, so nothing
            // is dispatched; an empty extra still dispatches an empty list.
            var list: ArrayList<InternalAttendee>? = null
            if (value != null)
            {
                val colleagues: Iterable<Colleague> = value
                val v = ArrayList<InternalAttendee>(value.size)
                for (colleague in colleagues)
                {
                    val id: String = colleague.id
                    val name: String = colleague.name
                    val department: String = colleague.department
                    val attendee: InternalAttendee = InternalAttendee(id, name, department)
                    v.add(attendee)
                }
                list = v
            }
            if (list != null)
            {
                (target as ContactEditActivity).viewModel.dispatch(ContactEditAction.AttendeesSelected(list))
            }
        }
    }

    override fun onProgress(p1: Any) {
        val messaging = target as FirebaseMessaging
        val topicSync = p1 as TopicSync
        if (messaging.f.a()) {
            // A sync is scheduled only when the store has a pending entry and no sync is running;
            // the flag is read under the TopicSync lock, but scheduling happens after the lock is
            // released.
            if (topicSync.store.peek() != null) {
                var didHide = false
                synchronized(topicSync) {
                    if (!topicSync.isSyncing) {
                        didHide = true
                    }
                }
                if (didHide)
                topicSync.scheduleSync(0L)
            }
        }
    }

    override fun onTransformationInfoUpdate(info: TransformationInfo) {
        // target maps each output config to its surface edge. Example: info 0 and config 90 give
        // -90, which becomes 270; if mirrored, it becomes 90.
        for ((key, value) in target as Map<*, *>) {
            var v = info.rotationDegrees - (key as ProcessorNode.OutConfig).rotationDegrees()
            if (key.isMirroring()) {
                v = -v
            }
            // Normalize the rotation into [0, 360)
            v = (v % 360 + 360) % 360
            (value as SurfaceEdge).updateTransformation(v, -1)
        }
    }

    /**
     * Forwards each value unchanged to the target's ActionDispatcher.
     */
    override fun accept(p1: Any) {

        (target as ActionDispatcher).invoke(p1)
    }

    /**
     * Final step of SignOutFlow's chain: cancels every job this app has scheduled, then closes the
     * sign-out activity.
     */
    override fun run() {
        val flow = target as SignOutFlow
        val jobScheduler = flow.activity.getSystemService("jobscheduler") as JobScheduler
        jobScheduler.cancelAll()
        flow.activity.finish()
    }
}
