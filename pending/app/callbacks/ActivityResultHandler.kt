/*
 * Routes activity-result, Play services task and RxJava callbacks to a target whose type depends
 * on kind. For activity results, kind 1 reads the selected business-card ids from an OK result and
 * dispatches a SelectBizCardsAction through the message thread's action creator. Other kinds treat
 * the target as the company contact list: an OK result reloads it, and result code 1000 dispatches
 * a ChangeReactionAction. Consumer and Action calls forward to a handler or hide a loading
 * indicator, and task completion passes the task to a function target. Every path casts target
 * without a check, so kind and target must match at construction.
 */
package app.callbacks

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import app.contact.ReactionDto
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity
import detail.DetailCallbacks
import dialog.LoadingIndicator
import listing.ListCallbacks
import messaging.MessageThreadActionCreator
import messaging.SelectBizCardsAction
import reaction.ChangeReactionAction
import results.ResultHandler
import java.util.ArrayList

class ActivityResultHandler(val kind: Int, val target: Any?) : Consumer<Any?>, ActivityResultCallback<Any?>, Action, OnCompleteListener<Any?> {
  override fun onActivityResult(o: Any?) {
    var list: ArrayList<String>? = null
    val x = o as ActivityResult

    when (kind) {
      1 -> {
        // -1 is Activity.RESULT_OK; for kind 1, any other result code is ignored.
        if (x.resultCode == -1) {
          val sdkInt = Build.VERSION.SDK_INT
          val intent = x.data
          if (sdkInt >= 33) {
            if (intent != null) {
              list = intent.getStringArrayListExtra("key.selected.biz.cards")
            }
          } else if (intent != null) {
            list = intent.getStringArrayListExtra("key.selected.biz.cards")
          }

          // A missing intent or extra leaves list null, and then nothing is dispatched.
          if (list != null) {
            // Reading value from the lazy creates the action creator on first use.
            val actionCreator = ((target as MessageThreadActivity).actionCreatorLazy as Lazy<*>).value as MessageThreadActionCreator
            val action = SelectBizCardsAction(list)
            actionCreator.dispatcher.dispatch(action)
          }
        }
      }
      else -> {
        val activity = target as ZalvaVexCompanyContactListActivity
        val resultCode = x.resultCode

        // Code 1000 carries a changed reaction; other codes that are not OK, such as cancel (0),
        // do nothing.
        if (resultCode != -1) {
          if (resultCode == 1000) {
            val intent = x.data

            if (intent != null) {
              // The non-null cast throws if the extra is absent or is not a ReactionDto.
              val reaction = intent.getSerializableExtra("key.contact.reaction") as ReactionDto
              val reactionChangeActionCreator = activity.reactionChangeActionCreator
              val action = ChangeReactionAction(reaction)
              reactionChangeActionCreator.dispatcher.dispatch(action)
            }
          }
        } else {
          // An OK result reloads the whole list instead of applying a single reaction.
          activity.reloadContacts()
        }
      }
    }
  }

  /**
   * The target must be a one-argument function, and its return value is dropped.
   */
  override fun onComplete(p0: Task<Any?>) {
    (target as (Any?) -> Any?)(p0)
  }

  override fun accept(o: Any?) {
    when (kind) {
      0 -> (target as ConsumerFunction).invoke(o)
      // Kind 4 and every other kind except 0 invoke the target as a ResultHandler.
      4 -> (target as ResultHandler).invoke(o)
      else -> (target as ResultHandler).invoke(o)
    }
  }

  override fun run() {
    when (kind) {
      // Both branches hide the host's lazily created loading indicator; only the holder type
      // differs, DetailCallbacks for kind 3 and ListCallbacks otherwise.
      3 -> ((target as DetailCallbacks).host.progressDialogLazy.value as LoadingIndicator).hide()
      else -> ((target as ListCallbacks).host.progressDialogLazy.value as LoadingIndicator).hide()
    }
  }
}
