/*
 * Dispatches a click by type to one of five actions: loading the next tally page, opening a person
 * detail, opening a face photo preview, undoing a hidden news item, or calling a company's phone
 * number. Types 0 to 3 are explicit, and any other value is treated as the company information
 * screen. Branches 1 and 2 reach their activity through its presenter and record an analytics tap
 * before starting a new activity.
 */
package app.dalvivel.listeners

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.event.ActionDispatcher
import analytics.ColleagueUpdatesTapEvent
import app.analytics.event.UserDetailTapEvent
import app.telvavia.model.InternalNews2
import app.department.follow.ColleaguesListState
import app.home.feed.CompanyNewsHiddenModel
import app.obvatix.PrefixConfirmDialog
import app.toolbar.callPhoneFromActivity
import com.welrerio.domain.entity.UserId
import com.welrerio.feature.companydetail.CompanyInformationActivity
import com.welrerio.feature.dalvivel.TallaDexListActivity
import com.welrerio.feature.imagepreview.facephoto.FacePhotoActivity
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.feature.imagepreview.facephoto.PhotoType as FacePhotoType

/**
 * [type] 값에 따라 처리를 분기하는 클릭 리스너
 */
@Suppress("DEPRECATION")
class ScreenClickListener(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // The next page is requested only from a ListState with hasMore set. Unlike
            // TallaDexRefresher, pagingState is not consulted here.
            0 -> (target as TallaDexListActivity).let { activity ->
                (activity.tallaDexScreenStateStore.liveData.value as? ColleaguesListState.ListState)?.let { listState ->
                    if (listState.viewProperty.hasMore) {
                        activity.fetchTallaDexActionCreator.execute(listState.currentPage.nextPage())
                    }
                }
            }
            1 -> (target as ColleagueUpdatesActivity).presenter.let { presenter ->
                (presenter.tracker as ActionDispatcher).track(ColleagueUpdatesTapEvent(3))
                // presenter.internalNews must be an InternalNews2, or the cast throws. Its
                // telvaVia id selects the person to open, and the other two intent arguments are
                // passed as null.
                val telvaViaId = (presenter.internalNews as InternalNews2).telvaVia.id
                val activity = presenter.view as ColleagueUpdatesActivity
                activity.startActivity(
                        activity.router.createPersonDetailIntent(telvaViaId, null, null)
                )
            }
            2 -> (target as UserDetailActivity).presenter.let { presenter ->
                presenter.analyticsTracker.track(UserDetailTapEvent(5))
                val userId = UserId(presenter.dto.userId)
                val activity = presenter.activity
                val router = activity.imagePreviewModuleRouter
                // The intent is built with the router's context but started from the user detail
                // activity. The extras carry the colleague id wrapped in UserId and the photo type
                // COLLEAGUE.
                val intent = Intent(router.context as Context, FacePhotoActivity::class.java)
                intent.putExtra("KEY_COLLEAGUE_ID", userId)
                intent.putExtra("KEY_PHOTO_TYPE", FacePhotoType.COLLEAGUE)
                activity.startActivity(intent)
            }
            // Nothing happens when the model has no listener.
            3 -> (target as CompanyNewsHiddenModel).let { model ->
                model.listener?.onCancelHideClick(model.news)
            }
            else -> (target as CompanyInformationActivity).let { activity ->
                if (activity.callSettingsRepository.isAskBeforeCalling()) {
                    // When confirmation is required, the raw number goes to PrefixConfirmDialog
                    // through its arguments, with tel.type set to null. Nothing happens if the
                    // company has no info or no phone number.
                    activity.company.tdbCompanyInfo?.phoneNumber?.let {
                        PrefixConfirmDialog().apply {
                            arguments = Bundle().apply {
                                putString("tel.number", it)
                                putString("tel.type", null)
                            }
                        }.show(activity.supportFragmentManager, null)
                    }
                } else {
                    // Without confirmation, the repository's prefix is added to the number here
                    // before dialing.
                    activity.company.tdbCompanyInfo?.phoneNumber?.let {
                        activity.callPhoneFromActivity(activity.callSettingsRepository.addPrefix(it))
                    }
                }
            }
        }
    }
}
