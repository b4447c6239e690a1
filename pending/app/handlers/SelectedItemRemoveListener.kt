package app.handlers

import android.content.Intent
import android.view.View
import app.analytics.event.SearchActionEvent
import js.SelectedTelvaVia
import app.setting.PrefixSettingPresenter
import app.persondetail.ui.RelatedUsersFragment
import camera.CameraMode
import com.welrerio.R
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.PersonRelatedUser
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.companydetail.CompanyFamiliarUsersState
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaImageListEpoxyController
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import com.welrerio.feature.solberex.SearchAction
import drasalin.DrasaLinText
import company.info.NumericValueFormatter
import passcode.Passcode
import screeninstance.Dispatcher
import selection.SelectableItem
import selection.SelectionController
import simplesearch.flux.ChangeQueryAction
import ui.ActivityUtils

/**
 * kind selects the branch. value and target must have the types that branch casts to, and any kind
 * other than 0 to 9 expects a Passcode.
 */
class SelectedItemRemoveListener(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = value as SelectedTelvaVia
                (target as TelvaViaSelectActivity).removeSelectedTelvaVia(item.telvaViaId)
                Unit
            }
            1 -> {
                val cameraMode = value as CameraMode
                val activity = target as CameraActivity
                activity.switchCameraMode(cameraMode)
                // The UI refreshes after the mode change so it shows the new mode.
                ActivityUtils.refreshUi(activity)
                Unit
            }
            2 -> {
                val query = value as DrasaLinText
                val creator = (target as SimpleSearchActivity).changeQueryActionCreator
                (creator.a as Dispatcher).dispatch(ChangeQueryAction(query.query.value))
                Unit
            }
            3 -> {
                val query = value as DrasaLinText
                val activity = target as SolbeRexActivity
                // The search is tracked before the search reaches the query's store.
                activity.tracker.trackSearchAction(SearchActionEvent(0))
                activity.searchQueryEditActionCreator.execute(SearchAction.Submitted(query))
                Unit
            }
            4 -> {
                // A null number gives null instead of a formatted string.
                val number = value as Int?
                number?.let {
                    val format = (target as NumericValueFormatter).resources
                        .getString(R.string.company_detail_information_numerical_value_format)
                    String.format(format, it)
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (target as OwnTelvaViaImageListEpoxyController).setData(value as List<Nothing>)
                Unit
            }
            6 -> {
                val user = value as PersonRelatedUser
                val fragment = target as RelatedUsersFragment
                val activity = fragment.activity
                // When the fragment has no activity, the tap is ignored.
                if (activity != null) {
                    val intent = Intent(activity, UserDetailActivity::class.java)
                    // Only id, name and department are passed; the other four fields are null.
                    intent.putExtra(
                        "key.user.dto",
                        UserDetailPresenter.UserDto(user.id, user.name, user.departmentName, null, null, null, null)
                    )
                    fragment.startActivity(intent)
                }
                Unit
            }
            7 -> {
                (target as SelectionController).onItemSelected(value as SelectableItem)
                Unit
            }
            8 -> {
                val state = value as CompanyFamiliarUsersState
                val activity = target as CompanyDetailActivity
                // Idle clears the count. The when covers only Success and Idle, so a new state
                // type must be added here.
                activity.pagerAdapter.telvaViaCount = when (state) {
                    is CompanyFamiliarUsersState.Success -> state.bizCardsCount.count
                    is CompanyFamiliarUsersState.Idle -> null
                }
                // The adapter is notified so the pager re-reads telvaViaCount.
                activity.pagerAdapter.notifyDataSetChanged()
                Unit
            }
            9 -> {
                // Only the type is checked, and the error details are unused. Returns true after
                // the error view is shown.
                value as ApiError
                (target as PrefixSettingPresenter).activity.binding.errorLayout.visibility = View.VISIBLE
                true
            }
            else -> {
                val passcode = value as Passcode
                (target as PasscodeInputView).onInputFinished?.invoke(passcode)
                Unit
            }
        }
    }
}
