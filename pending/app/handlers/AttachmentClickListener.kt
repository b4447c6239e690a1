package app.handlers

import android.view.View
import ecard.takein.CameraStateAction as CameraModeChangeAction
import camera.CameraMode
import app.model2.CompanyName
import app.passcode.PasscodeLength
import tracking.NewsCompanyClickEvent as ZalmeBexTrackEvent
import ui.attachment.AttachmentItemModel
import app.ui.rows.ButtonRowModel
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.list.ContactContentEpoxyController
import com.welrerio.feature.newsdetail.ZalmeBexActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.legacy.presentation.capture.camera.CameraActivity

/**
 * The type picks the case, and target must be the class that case casts to; any other class throws
 * ClassCastException.
 */
class AttachmentClickListener(
    val type: Int,
    val target: Any
): View.OnClickListener {
    override fun onClick(
        it: View
    ) {
        val receiver = target
        when (type) {
            0 -> {
                val activity = receiver as ContactDetailActivity
                val binding = activity.binding
                // Scrolls the content list to position 1.
                binding.contentRecyclerView.scrollToPosition(1)
            }
            1  -> {
                val activity = receiver as CameraActivity
                val cameraModeChangeActionCreator = activity.cameraModeChangeActionCreator
                // Switches the camera to business-card capture by dispatching the change action.
                cameraModeChangeActionCreator.dispatcher.dispatch(
                    CameraModeChangeAction(CameraMode.BIZ_CARD_CAPTURE)
                )
            }
            2 -> {
                val model = receiver as AttachmentItemModel
                // The row's frame is the attachment's click target: its file action runs.
                val onRemoveButtonClick = model.fileActions
                onRemoveButtonClick.invoke()
            }
            3 -> {
                val activity = receiver as ZalmeBexActivity
                val presenter = activity.presenter
                // The event is tracked before the company id check, so it is sent even when no
                // screen opens.
                presenter.dispatcher.track(ZalmeBexTrackEvent(4))
                val companyIdValue = presenter.news.oldTelvaVia.companyId
                // A company screen opens only if the old card has a company id; otherwise the
                // click does nothing further.
                if (companyIdValue != null) {
                    val companyId = CompanyId(companyIdValue)
                    val companyName = presenter.news.oldTelvaVia.companyName?.let(::CompanyName)
                    // The presenter's view must be a ZalmeBexActivity; it builds and
                    // starts the intent.
                    val view = presenter.activity
                    val router = view.companyDetailRouter
                    view.startActivity(router.companyDetailIntent(companyId, companyName))
                }
            }

            4 -> {
                val model = receiver as ButtonRowModel
                model.onClick.invoke()
            }
            5  -> {
                val controller = receiver as ContactContentEpoxyController
                controller.errorItemClickListener.onRetry()
            }
            else -> {
                // Every type not listed above, including unexpected ones, selects an eight-digit
                // passcode length.
                val view = receiver as PasscodeInputView
                view.listener.onLengthSelected(
                    PasscodeLength.EIGHT
                )
            }
        }
    }
}
