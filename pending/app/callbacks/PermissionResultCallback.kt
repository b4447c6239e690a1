/*
 * Adapts one target to RxJava, activity-result and Play services task interfaces, with the
 * target's type set by the interface being called. The activity-result path handles the camera
 * permission request for ContactEditActivity. A grant starts the camera. A denial sends
 * ContactEditEvent(3) to the edit actions and then shows the permission-denied dialog.
 */
package app.callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import contactedit.ContactEditActionsImpl
import contactedit.ContactEditEvent
import dialog.PermissionDeniedDialog
import functions.PersonnelChangeListener

class PermissionResultCallback(val target: Any?) : Consumer<Any?>, Action, ActivityResultCallback<Any?>, Function<Any, Any>, SuccessContinuation<Any?, Any?> {
  /**
   * The mapper's result must be a List.
   */
  override fun apply(p0: Any): Any = (target as ErrorMapper).invoke(p0) as List<*>

  override fun onActivityResult(o: Any?) {
    val map = o as Map<String, Boolean>
    // A result map without the camera entry counts as a denial.
    val booleanValue = map.getOrDefault("android.permission.CAMERA", false)
    val activity = target as ContactEditActivity

    if (booleanValue) {
      activity.startCamera()
    }
    else {
      val actions = activity.editActions()
      val event = ContactEditEvent(3)
      (actions as ContactEditActionsImpl).send(event)
      val dialog = PermissionDeniedDialog.newInstance()
      val supportFragmentManager = activity.supportFragmentManager
      dialog.showDialog(supportFragmentManager, 0, false)
    }
  }

  override fun accept(o: Any?) {
    (target as ErrorMapper).invoke(o)
  }

  override fun run() {
    (target as PersonnelChangeListener).fragment.adapter.reload()
  }

  override fun then(o: Any?): Task<Any?> {
    o as com.google.firebase.remoteconfig.internal.b_2
    // The incoming value is only type-checked; the returned task is already complete, with the
    // target as its result.
    return com.google.android.gms.tasks.Tasks.forResult(target as com.google.firebase.remoteconfig.internal.c_2.a_2)
  }
}
