package app.dispatch2

import android.net.Uri
import androidx.lifecycle.Observer
import app.databinding.ShimmerBinding
import person.share.BeldaTraBottomSheetFragment
import app.shareable.ShareSheet
import app.tag.TelvaViaDetailTagResult
import ux.VCardState
import com.facebook.shimmer.ShimmerFrameLayout
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagListActivity
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagState
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity

/**
 * Observer whose reaction is picked by kind; each branch casts target and value to the types it
 * expects.
 */
class SwitchedObserver(
  val kind: Int,
  val target: Any
): Observer<Any?> {
  override fun onChanged(value: Any?) {
    when(kind) {
      0 ->
        (target as TelvaViaDetailTagListActivity).telvaViaDetailTagEpoxyController.setData(
          when(val result = value as TelvaViaDetailTagResult) {
            is TelvaViaDetailTagResult.Loading -> TelvaViaDetailTagState.LoadedState.LoadingState
            is TelvaViaDetailTagResult.Completed -> TelvaViaDetailTagState.LoadedState.Completed(result.tags)
            is TelvaViaDetailTagResult.UnknownError -> TelvaViaDetailTagState.UnknownErrorState
            is TelvaViaDetailTagResult.Error -> TelvaViaDetailTagState.ErrorState
          }
        )
      1 ->
        (target as ZalvaVexContactListActivity).epoxyController.setData(value as List<*>?)
      2 -> {
        val binding = target as ShimmerBinding
        // Null and false both take the else branch.
        if (value as Boolean? == true) (binding.shimmerView as ShimmerFrameLayout).b()
        else (binding.shimmerView as ShimmerFrameLayout).c()
      }
      else -> {
        // Loading and Error are ignored; only a loaded card is shared.
        when(val state = value as VCardState) {
          is VCardState.Loading -> Unit
          is VCardState.Loaded -> (target as BeldaTraBottomSheetFragment).run {
            // With no attached activity no chooser starts, but the sheet is still dismissed.
            activity?.let {
              ShareSheet.Builder(it).apply {
                addStream(state.exportable.value as Uri)
                setType("text/octet-stream")
                startChooser()
              }
            }
            dismiss()
          }
          is VCardState.Error -> Unit
        }
      }
    }
  }
}
