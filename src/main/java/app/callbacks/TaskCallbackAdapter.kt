/*
 * Adapts one target to RxJava's Consumer, Function and Action, a Firebase component factory and a
 * Play services completion listener, with kind choosing the target type for accept and run.
 * Completion passes a successful task's string result to the notification token use case. Accept
 * forwards to a SwitchingFunction or an ItemMapper. Run refreshes an overview list for kind 5 and
 * starts a SyncTask otherwise. Create passes the qualified target and the container to the Remote
 * Config registrar.
 */
package app.callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.welrerio.domain.entity.TelvaViaWithIsEcardExchanged
import app.callbacks2.ItemMapper
import app.notification2.NotificationTokenUseCase
import overview.OverviewCallbacks
import sync.SyncTask

class TaskCallbackAdapter(val kind: Int, val target: Any?) : Consumer<Any?>, Function<Any, Any>, ComponentFactory<Any?>, Action, OnCompleteListener<Any?> {
  /**
   * The function's result must be a TelvaViaWithIsEcardExchanged, or the cast throws.
   */
  override fun apply(p0: Any): Any = (target as SwitchingFunction).invoke(p0) as TelvaViaWithIsEcardExchanged

  override fun onComplete(task: Task<Any?>) {
    // The coroutine starts only when the task succeeded; otherwise the task is dropped.
    if (task.isSuccessful) {
      val useCase = target as NotificationTokenUseCase

      // The fetched token is registered with Twilio by the use case, in its scope on its
      // dispatcher.
      useCase.sendFcmTokenTwilio(task.result as String?)
    }
  }

  override fun accept(o: Any?) {
    when (kind) {
      0 -> (target as SwitchingFunction).invoke(o)
      // Kind 1 and every other kind except 0 use the ItemMapper.
      1 -> (target as ItemMapper).invoke(o)
      else -> (target as ItemMapper).invoke(o)
    }
  }

  override fun create(container: ComponentContainer): Any? = RemoteConfigRegistrar.a(target as Qualified<*>, container)

  override fun run() {
    when (kind) {
      5 -> (target as OverviewCallbacks).host.listAdapter().refresh()
      else -> (target as SyncTask).start()
    }
  }
}
