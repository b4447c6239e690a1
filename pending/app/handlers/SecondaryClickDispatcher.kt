package app.handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.ContactShareLinkEvent
import app.analytics.DradeNorEvent
import app.telvavia.list.TelvaViaEpoxyModel
import app.home.feed.ZalmeBexModel
import navigation.navigateSafely
import app.photosource.PhotoSourceDialogFragment
import app.dradenor.DradeNorCandidateDirections
import com.welrerio.R
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment

/**
 * Kind selects the branch and target is cast to that branch's type. A mismatched pair throws
 * ClassCastException on click.
 */
class SecondaryClickDispatcher(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        val sheet = target as ContactShareBottomSheet
        sheet.tracker.track(ContactShareLinkEvent(3))
        // A missing argument gives null or the "" default, and both count as no link.
        val viewerLink = sheet.arguments?.getString("KEY_VIEWER_LINK", "")
        // A blank link shares nothing, but the sheet is still dismissed.
        if (viewerLink != null && !viewerLink.isBlank()) {
          sheet.textShareHelper.share(sheet.activity, viewerLink)
        }
        sheet.dismiss()
      }
      1 -> (target as TelvaViaEpoxyModel).let { it.listener?.onTelvaViaRemoveClick(it.telvaVia) }
      2 -> (target as ZalmeBexModel).let { it.listener?.onUnknownPersonnelChange(it.news, it.viewType) }
      3 -> {
        val fragment = target as DradeNorNewRegistrationWithCandidateFragment
        fragment.tracker.track(DradeNorEvent(7))
        val telvaviaId = fragment.candidateFetchStateStore.getCandidateTelvaViaId()
        // With no selected card the click is tracked, but no navigation happens.
        if (telvaviaId != null) {
          fragment.findNavController().navigateSafely(
              R.id.destination_smart_entry_new_registration_with_candidate,
              DradeNorCandidateDirections(telvaviaId))
        }
      }
      else -> {
        val dialog = target as PhotoSourceDialogFragment
        dialog.listener?.onPhotoSourceSelected(dialog.tag, PhotoSourceDialogFragment.PhotoSource.GALLERY)
        dialog.dismissAllowingStateLoss()
      }
    }
  }
}
