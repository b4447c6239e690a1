/*
 * Adapts one object, source, to several callback interfaces at once: activity results, Rx
 * consumers, a Double-to-Double curve, a mapping function and the other implemented interfaces.
 * Each override casts source to the type it needs, so a call only succeeds on the override that
 * matches what source was built with; any other call throws ClassCastException at the cast. In
 * onActivityResult, kind picks the screen to update: 0 for the contact detail's card selection, 2
 * for the contact-edit fragment, and any other value for the company detail screen.
 */
package app.handlers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.lifecycle.lifecycleScope
import app.callbacks.MappingFunction
import app.camera.ResultSink
import app.companydetail.ui.CompanyDetailState
import app.dispatch3.IntentExtras
import io.reactivex.functions.Consumer
import app.reactive.Transformer
import app.ui.callbacks.DorveFenFragment
import app.user.UsersResultWrapper
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import companydetail.flux.RemoveDeletedTelvaVia
import kotlinx.coroutines.launch

/**
 * Which override is used depends on what source is; kind matters only in onActivityResult and accept.
 */
class ActivityResultHandler(
  val kind: Int,
  val source: Any
) : ActivityResultCallback<Any?>, f0.i0_2.a_2, Consumer<Any?>, (Double) -> Double, i0.a_2, Transformer {

  /**
   * Delegates to source as a MappingFunction and casts its output to UsersResultWrapper, so a
   * mapper returning any other type throws ClassCastException.
   */
  override fun map(p0: Any): Any {
    val mapper = source as MappingFunction
    return mapper.map(p0) as UsersResultWrapper
  }

  override fun onActivityResult(o: Any?) {
    // The cast allows null; kind 0 tolerates a null result, while kind 2 and the fallback branch
    // assert non-null with !! and throw on null.
    val result = o as ActivityResult?
    when (kind) {
      0 -> {
        // -1 is the platform's RESULT_OK value; a cancelled pick, a missing data intent or a
        // missing card list leaves the form unchanged.
        if (result != null && result.resultCode == -1) {
          val data = result.data
          if (data != null) {
            val bizCards = IntentExtras.readList(data, "KEY_SELECTED_BIZ_CARD_LIST")
            if (bizCards != null) {
              val activity = source as ContactDetailActivity
              activity.messageInputFormUpdateGaldaRiaActionCreator.updateGaldaRia(bizCards)
            }
          }
        }
      }
      2 -> {
        val activityResult = result!!
        val fragment = source as DorveFenFragment
        val resultCode = activityResult.resultCode
        // Three codes are handled: -1 shows a contact-created snackbar and launches
        // ContactEditResultHandler, 2000 shows a draft-saved snackbar and launches
        // ContactEditResultReloader, and 2001 only launches ContactEditResultNotifier with no
        // snackbar; any other code does nothing.
        if (resultCode != -1) {
          if (resultCode != 2000) {
            if (resultCode == 2001) {
              // Work runs in the fragment's lifecycleScope, so it is cancelled when the fragment's
              // lifecycle is destroyed.
              fragment.lifecycleScope.launch(
                block = DorveFenFragment.ContactEditResultNotifier(fragment, null)
              )
            }
          } else {
            fragment.showSnackbar(com.welrerio.R.string.contact_common_edit_draft_saved_feedback)
            fragment.lifecycleScope.launch(
              block = DorveFenFragment.ContactEditResultReloader(fragment, null)
            )
          }
        } else {
          fragment.showSnackbar(com.welrerio.R.string.check_in_snack_bar_contact_created)
          fragment.lifecycleScope.launch(
            block = DorveFenFragment.ContactEditResultHandler(fragment, null)
          )
        }
      }
      else -> {
        val activityResult = result!!
        val activity = source as CompanyDetailSocActivity
        val resultCode = activityResult.resultCode
        // Here 1 reloads the company's data and 2 removes a deleted card; any other code is
        // ignored.
        if (resultCode != 1) {
          if (resultCode == 2) {
            val data = activityResult.data
            val intentExtras = data?.extras
            // A missing key skips the removal, while a non-String value under that key throws
            // ClassCastException at the cast.
            val id = intentExtras?.get("KEY_BIZ_CARD_ID") as String?
            if (id != null) {
              val actionCreator = activity.removeDeletedTelvaViaActionCreator
              val telvaViaId = TelvaViaId(id)
              val action = RemoveDeletedTelvaVia(telvaViaId)
              actionCreator.dispatcher.dispatch(action)
            }
          }
        } else {
          // Reloading happens only when the current state is ContentShown with a non-null
          // companyId; any other state skips it.
          val state = activity.viewModel.state.value
          if (state is CompanyDetailState.ContentShown) {
            val companyId = state.companyId
            if (companyId != null) {
              // The two coroutines are launched side by side and neither waits for the other to
              // finish.
              activity.lifecycleScope.launch(
                block = CompanyDetailSocActivity.PersonDetailCardCountFetch(activity, companyId, null)
              )
              activity.lifecycleScope.launch(
                block = CompanyDetailSocActivity.PersonDetailInitialLoad(activity, companyId, null)
              )
            }
          }
        }
      }
    }
  }

  /**
   * Increments source's c while holding the monitor of its a, then passes the argument to k after
   * the lock is released.
   */
  override fun c(imageReader: f0.i0_2) {
    val analyzer = source as androidx.camera.core.e_2
    synchronized(analyzer.a) {
      analyzer.c++
    }
    analyzer.k(imageReader)
  }

  override fun accept(value: Any?) {
    // Both branches forward value unchanged to source as a ResultSink, so kind 3 behaves the same
    // as every other kind here.
    when (kind) {
      3 -> {
        val sink = source as ResultSink
        sink.accept(value)
      }
      else -> {
        val sink = source as ResultSink
        sink.accept(value)
      }
    }
  }

  // Piecewise transfer function: a power curve from the threshold upwards, linear below it.
  override fun invoke(x: Double): Double {
    val params = source as TransferParameters
    val scale = params.a
    // The boundary x == d takes the power branch. With gamma=2, a=1, b=0, e=0, c=0.5, f=0, d=0.1:
    // invoke(0.5)=0.25 and invoke(0.05)=0.025.
    return if (x >= params.d) {
      Math.pow(scale * x + params.b, params.gamma) + params.e
    } else {
      // Below d the curve is c·x + f, so an input of 0 gives f.
      params.c * x + params.f
    }
  }

  // Schedules a task with the configured timeout only when the input is true.
  override fun apply(o: Any?): je.b_2 {
    val enabled = o as Boolean?
    val pipeline = source as v.v_2.c_2
    val future: je.b_2
    // Comparing with true makes a null input take the else branch, the same as false.
    if (true == enabled) {
      // pipeline.f is passed as the timeout together with a fresh f0.v_2 into the new task, which
      // goes to pipeline.c.j before its b is returned.
      val timeout = pipeline.f
      val completer = f0.v_2()
      val task = v.v_2.e_2(timeout, completer)
      pipeline.c.j(task)
      future = task.b
    } else {
      // Null and false inputs both return this fixed value, and no task is scheduled.
      future = i0.h_2.c_2.b
    }
    return future
  }
}
