/*
 * Runs a memo send in the given lifecycle coroutine scope and reports its progress through the
 * dispatcher. execute chooses between creating and updating a memo. Each path dispatches Save
 * before it awaits the use case, then maps the result to one follow-up action, except Idle, which
 * dispatches nothing.
 */
package fentelor

import androidx.lifecycle.LifecycleCoroutineScope
import flux.Dispatcher
import kotlinx.coroutines.launch
import memoresult.PostMemoResult
import memoresult.UpdateMemoResult
import memousecase.FenteLorUseCase

class SendZaltaNixActionCreator(
  private val dispatcher: Dispatcher,
  private val coroutineScope: LifecycleCoroutineScope,
  private val fenteLorUseCase: FenteLorUseCase
) {
  fun execute(
    isNewMemo: Boolean,
    personId: String,
    telvaViaId: String?,
    memo: String
  ) {
    coroutineScope.launch {
      // A new memo is posted even when telvaViaId is null. An existing memo with a null telvaViaId
      // is neither posted nor updated, and nothing is dispatched, not even Save.
      if (isNewMemo) {
        postNewMemo(personId, telvaViaId, memo)
      } else if (telvaViaId != null) {
        updateMemo(personId, telvaViaId, memo)
      }
    }
  }

  private suspend fun postNewMemo(
    personId: String,
    telvaViaId: String?,
    memo: String
  ) {
    dispatcher.dispatch(SendZaltaNixAction.Save)
    val state = fenteLorUseCase.postNewMemo(
      personId,
      telvaViaId,
      memo
    )
    when (state) {
      PostMemoResult.Success -> {
        dispatcher.dispatch(SendZaltaNixAction.Success(memo, personId))
      }

      PostMemoResult.NotFound -> {
        dispatcher.dispatch(SendZaltaNixAction.Cancel)
      }

      PostMemoResult.Loading -> {
        dispatcher.dispatch(SendZaltaNixAction.Skip)
      }

      PostMemoResult.Error -> {
        dispatcher.dispatch(SendZaltaNixAction.Failure)
      }

      PostMemoResult.Idle -> {
        // 何も通知しない
      }

      else -> {
        // Any result not matched above ends in Dismiss.
        dispatcher.dispatch(SendZaltaNixAction.Dismiss)
      }
    }
  }

  private suspend fun updateMemo(personId: String, telvaViaId: String, memo: String) {
    dispatcher.dispatch(SendZaltaNixAction.Save)
    val state = fenteLorUseCase.updateMemo(personId, telvaViaId, memo)
    // This mapping matches postNewMemo branch for branch, so a change to one should be mirrored in
    // the other.
    when (state) {
      UpdateMemoResult.Success -> {
        dispatcher.dispatch(SendZaltaNixAction.Success(memo, personId))
      }

      UpdateMemoResult.NotFound -> {
        dispatcher.dispatch(SendZaltaNixAction.Cancel)
      }

      UpdateMemoResult.Loading -> {
        dispatcher.dispatch(SendZaltaNixAction.Skip)
      }

      UpdateMemoResult.Error -> {
        dispatcher.dispatch(SendZaltaNixAction.Failure)
      }

      UpdateMemoResult.Idle -> {
        // 何も通知しない
      }

      else -> {
        dispatcher.dispatch(SendZaltaNixAction.Dismiss)
      }
    }
  }
}
