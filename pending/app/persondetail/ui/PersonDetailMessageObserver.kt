/*
 * Turns values from two observed sources into UI on the person detail screen, with kind choosing
 * which. For kind 0, each ResultState arriving for a PersonDetailActivity either calls
 * showIfStarted on the progress dialog controller (Empty) or takes the progress dialog down and
 * then reports the outcome as a snackbar, an OK dialog or a toast. Any other kind reads a Boolean
 * and calls one of two methods on the fab of a MemoListFabRecyclerBinding. Both casts are
 * unchecked, so a kind paired with the wrong target or value type throws on the first change.
 */
package app.persondetail.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.welrerio.R
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import app.person.binding.MemoListFabRecyclerBinding
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import app.ui.common.SnackbarHelper
import app.persondetail.ResultState

class PersonDetailMessageObserver(
  val kind: Int,
  val target: Any,
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (this.kind) {
      0 -> {
        // A null value or a value of another type throws here, since the cast is to a non-null
        // ResultState.
        val state: ResultState = value as ResultState
        val activity = target as PersonDetailActivity
        when (state) {
          is ResultState.Empty -> {
            (activity.progressDialogController.value as ProgressDialogController).showIfStarted()
          }
          is ResultState.Refreshing -> {
            // Every branch except Empty dismisses the progress dialog before showing its message,
            // so the message does not appear under a still-running progress dialog.
            activity.dismissProgressDialog()
            SnackbarHelper.makeSnackbarFromResource(
              activity.binding.personDetailView,
              R.string.virtual_card_received_dialog_send_action_result_text,
            ).h()
          }
          is ResultState.Loading -> {
            activity.dismissProgressDialog()
            val dialog: MessageDialogFragment = MessageDialogFragment.Factory.createOk()
            val title: Int = R.string.virtual_card_send_error_expired_url_text
            dialog.setMessageId(title)
            dialog.showIn(activity.getSupportFragmentManager())
          }
          is ResultState.Idle -> {
            activity.dismissProgressDialog()
            val dialog: MessageDialogFragment = MessageDialogFragment.Factory.createOk()
            val title: Int = R.string.virtual_card_send_error_forbidden_text
            dialog.setMessageId(title)
            dialog.showIn(activity.getSupportFragmentManager())
          }
          is ResultState.Complete -> {
            activity.dismissProgressDialog()
            Toast.makeText(activity, R.string.common_error_unknown, Toast.LENGTH_LONG).show()
          }
          is ResultState.ApiError -> {
            activity.dismissProgressDialog()
            // Only a NetworkError payload gets the network text; every other payload gets the
            // unknown-error text.
            when (state.apiErrorPayload) {
              is ApiErrorPayload.NetworkError -> {
                Toast.makeText(
                  activity,
                  R.string.error_api_network_error_text,
                  Toast.LENGTH_SHORT,
                ).show()
              }
              else -> Toast.makeText(
                activity,
                R.string.error_api_unknown_error_text,
                Toast.LENGTH_SHORT,
              ).show()
            }
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      else -> {
        // The cast is to a non-null Boolean, so the observed source must never emit null.
        val visible: Boolean = value as Boolean
        val fab = (target as MemoListFabRecyclerBinding).fab
        if (visible) {
          fab.m(null, true)
        } else {
          fab.h(null, true)
        }
      }
    }
  }
}
