/*
 * Routes observed values to screen targets, with the kind choosing how the value is read and which
 * target type it is cast to. Kinds 0 and 1 push data into epoxy controllers, kind 2 starts or
 * stops a shimmer animation, and any other kind shares an exported vCard from a bottom sheet.
 */
package app.dispatch2

import android.net.Uri
import androidx.lifecycle.Observer
import app.databinding.ShimmerBinding
import person.share.BeldaTraBottomSheetFragment
import androidx.core.app.ShareCompat
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListRow
import app.tag.TelvaViaDetailTagResult
import ux.VCardState
import com.facebook.shimmer.ShimmerFrameLayout
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagListActivity
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagState
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity

class SwitchedObserver(
  val kind: Int,
  val target: Any
): Observer<Any?> {
  override fun onChanged(value: Any?) {
    when(kind) {
      // Maps each tag result to the matching screen state. The when covers all four result types
      // and adds no other case.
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
        @Suppress("UNCHECKED_CAST")
        (target as ZalvaVexContactListActivity).epoxyController.setData(value as List<ContactListRow>?)
      2 -> {
        val binding = target as ShimmerBinding
        // Null counts as false, so a cleared value stops the shimmer.
        if (value as Boolean? == true) (binding.shimmerView as ShimmerFrameLayout).startShimmer()
        else (binding.shimmerView as ShimmerFrameLayout).stopShimmer()
      }
      else -> {
        // Only Loaded does anything. Loading and Error updates are ignored.
        when(val state = value as VCardState) {
          is VCardState.Loading -> Unit
          is VCardState.Loaded -> (target as BeldaTraBottomSheetFragment).run {
            // With no attached activity the share chooser is skipped, but the sheet is still
            // dismissed.
            activity?.let {
              ShareCompat.IntentBuilder(it).apply {
                addStream(state.exportableFileUri.data as Uri)
                // Marks the shared stream as vCard data, so the chooser offers apps that accept
                // that type.
                setType("text/x-vcard")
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
