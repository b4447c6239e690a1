/*
 * Puts several unrelated click handlers behind one View.OnClickListener. The kind value picks the
 * branch, and target is cast to the type that branch needs, so a mismatched kind and target fails
 * with ClassCastException only when the view is clicked. Kinds 0 to 5 each have their own branch;
 * every other value, negatives included, picks the camera option of the photo-source dialog.
 */
package app.handlers

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.ContactShareEvent
import app.analytics.RenewalTelvaViaNewsEvent
import app.telvavia.list.TelvaViaEpoxyModel
import app.launcher.ActivityLauncher
import navigation.navigateSafely
import app.photosource.PhotoSourceDialogFragment
import virtualcard4.ImagePreviewAction as ImagePreviewDirections
import notification.epoxy.XenoFlashUpdateNotificationItem
import com.welrerio.R
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ContactListFetchState
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity

class DispatchingClickListener(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        val sheet = target as ContactShareBottomSheet
        // The contact type comes from the sheet's arguments; a missing key or a value that is not
        // a ContactType is tracked as UNKNOWN. The host is told the action is complete before the
        // sheet is dismissed.
        sheet.tracker.track(
            ContactShareEvent(sheet.arguments?.getSerializable("KEY_CONTACT_TYPE") as? ContactType ?: ContactType.UNKNOWN))
        sheet.host?.onComplete()
        sheet.dismiss()
      }
      1 -> {
        val activity = target as ZalvaVexCompanyContactListActivity
        // Does nothing unless the current fetch state is ContactDisabled and carries a landing
        // page URL.
        activity.contactListFetchStateStore.state.value
            .let { it as? ContactListFetchState.ContactDisabled }
            ?.landingPageUrl
            ?.let { ActivityLauncher(activity, Uri.parse(it)).launch() }
      }
      2 -> {
        val presenter = (target as RenewalTelvaViaNewsActivity).presenter
        // The event is tracked even when there is no company id and no screen opens.
        presenter.tracker.track(RenewalTelvaViaNewsEvent(2))
        val companyId = presenter.renewalTelvaViaNews.newTelvaVia.companyId
        if (companyId != null) {
          val id = CompanyId(companyId)
          val activity = presenter.activity
          activity.startActivity(activity.companyDetailLauncher.companyDetailIntent(id, null))
        }
      }
      3 -> {
        val fragment = target as RegistrationConfirmFragment
        val telvaViaId = fragment.navArgs.telvaViaId
        fragment.findNavController().navigateSafely(
            R.id.destination_registration_confirm,
            ImagePreviewDirections(ImagePreviewLaunchMode.TelvaViaPreview(telvaViaId)))
      }
      4 -> {
        val model = target as TelvaViaEpoxyModel
        model.listener?.onTelvaViaIdClick(TelvaViaId(model.telvaVia.telvaViaId))
      }
      5 -> {
        val item = target as XenoFlashUpdateNotificationItem
        item.listener.onSetting(item.notification)
      }
      else -> {
        val dialog = target as PhotoSourceDialogFragment
        dialog.listener?.onPhotoSourceSelected(dialog.tag, PhotoSourceDialogFragment.PhotoSource.CAMERA)
        dialog.dismissAllowingStateLoss()
      }
    }
  }
}
