package app.listener

import app.analytics.event.CompanyTapEvent2
import android.view.View
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard.MyVirtualCardFragment
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import company.CompanyName
import app.home.feed.CompetitorNewsModel
import zenvetro.CropCallback

/**
 * Works like ActionClickListener: kind picks the action and the type that target is cast to.
 */
class DispatchClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Nothing happens when the parent fragment does not implement CropCallback.
                val fragment = target as MyVirtualCardFragment
                (fragment.parentFragment as? CropCallback)?.showPhotoSourceDialog()
            }

            1 -> {
                val activity = target as ColleagueUpdatesActivity
                val presenter = activity.presenter
                // The tap is tracked even when companyId is null and no screen opens.
                presenter.tracker.track(CompanyTapEvent2.CompanyDetailBizCardsOnInternalNewsDetail)
                val detail = presenter.internalNews.telvaVia
                val companyId = detail.companyId
                if (companyId != null) {
                    val hostActivity = presenter.activity
                    hostActivity.startActivity(
                        hostActivity.companyDetailRouter.companyDetailIntentByName(
                            companyId,
                            detail.companyName.orEmpty(),
                        ),
                    )
                }
            }

            2 -> {
                val fragment = target as VirtualCardSimpleCameraFragment
                // Shutter taps are ignored until a capture state has been set.
                val capture = fragment.viewModel.captureState.value
                if (capture != null) fragment.virtualCardCameraShutterStateActionCreator.onShutterClicked(capture)
            }

            3 -> {
                val model = target as CompetitorNewsModel
                model.listener?.onCompetitorNewsAction(model.news, model.viewType)
            }

            else -> {
                // Every kind other than 0 to 3 expects a MainActivity.
                val activity = target as MainActivity
                activity.presenter.onClick()
            }
        }
    }
}
