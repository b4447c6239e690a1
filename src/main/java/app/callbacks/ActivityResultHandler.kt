package app.callbacks

import android.os.Build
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

class ActivityResultHandler(val kind: Int, val target: Any?) : ub0.c_2<Any?>, e.b_2<Any?>, ub0.a_2, oc.d_2<Any?> {
  override fun b(o: Any?) {
    var list: ArrayList<String>? = null
    // Here a is the result code and b the returned intent.
    val x = o as e.a_2

    when (kind) {
      1 -> {
        // -1 is Activity.RESULT_OK; other results leave the selection untouched.
        if (x.a == -1) {
          val sdkInt = Build.VERSION.SDK_INT
          val intent = x.b
          // Both SDK paths read the extra the same way. A null intent or a missing extra leaves
          // list null, and then nothing is dispatched.
          if (sdkInt >= 33) {
            if (intent != null) {
              list = intent.getStringArrayListExtra("key.selected.biz.cards")
            }
          } else if (intent != null) {
            list = intent.getStringArrayListExtra("key.selected.biz.cards")
          }

          if (list != null) {
            // The action creator is resolved only once there is a selection to send.
            val actionCreator = ((target as MessageThreadActivity).actionCreatorLazy as Lazy<*>).value as MessageThreadActionCreator
            val action = SelectBizCardsAction(list)
            actionCreator.dispatcher.dispatch(action)
          }
        }
      }
      else -> {
        val activity = target as ZalvaVexCompanyContactListActivity
        val resultCode = x.a

        // RESULT_OK reloads the contacts. Code 1000 with an intent dispatches a reaction change.
        // Any other code does nothing.
        if (resultCode != -1) {
          if (resultCode == 1000) {
            val intent = x.b

            if (intent != null) {
              // The extra must hold a ReactionDto; a missing or differently typed value makes this
              // cast throw.
              val reaction = intent.getSerializableExtra("key.contact.reaction") as ReactionDto
              val reactionChangeActionCreator = activity.reactionChangeActionCreator
              val action = ChangeReactionAction(reaction)
              reactionChangeActionCreator.dispatcher.dispatch(action)
            }
          }
        } else {
          activity.reloadContacts()
        }
      }
    }
  }

  override fun d(p0: oc.h_2<Any?>) {
    (target as (Any?) -> Any?)(p0)
  }

  override fun e(o: Any?) {
    // Kind 0 expects a ConsumerFunction target; all other kinds expect a ResultHandler.
    when (kind) {
      0 -> (target as ConsumerFunction).invoke(o)
      4 -> (target as ResultHandler).invoke(o)
      else -> (target as ResultHandler).invoke(o)
    }
  }

  override fun run() {
    // Kind 3 hides the detail host's indicator; any other kind hides the list host's.
    when (kind) {
      3 -> ((target as DetailCallbacks).host.progressDialogLazy.value as LoadingIndicator).hide()
      else -> ((target as ListCallbacks).host.progressDialogLazy.value as LoadingIndicator).hide()
    }
  }
}
