package app.callbacks2

import android.view.View
import androidx.compose.ui.layout.Placeable
import app.telvavia.view.TelvaViaDetailViewModel
import app.telvavia.view.LoadState
import com.welrerio.R
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.Invitation
import com.welrerio.feature.advancedsearch.AdvancedSearchSettings
import com.welrerio.feature.zenroza.vallanix.CandidateField
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.privacysetting.PrivacySettingActivity
import com.welrerio.feature.sharebymessage.ShareByMessageActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import app.util7.DateFormats
import app.information.InformationListLoader
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.privacy.pincode.onBiometricSwitched
import app.virtualcard.sharing.SubjectsState
import app.callbacks4.UserListAdapter
import app.callbacks4.UserListPresenter

/**
 * Single-argument callback whose body is selected by [caseIndex]; [target] is the object the body works on.
 */
class SwitchCallback(val caseIndex: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * Each case casts arg and target without checking, so a caseIndex paired with the wrong target
     * throws ClassCastException. Any index above 10 runs the privacy branch, and the result is
     * always Unit.
     */
    override fun invoke(arg: Any?): Any? {
        val target = this.target
        when (this.caseIndex) {
            0 -> {
                val date = arg as Date
                target as AdvancedSearchDelegate
                val activity = target.activity
                activity.binding.exchangeDateFromText.setText(DateFormats.formatDate(date))
                activity.binding.exchangeDateFromClearButton.visibility = View.VISIBLE
                // The text, the clear button and the query are updated together so the shown date
                // always matches the query.
                target.searchQuery.exchangeDateFrom = date
            }

            1 -> {
                target as AdvancedSearchSettings
                target.resolving = true
            }

            2 -> {
                target as InformationListLoader
                target.activity.adapter.showLoading()
            }

            3 -> {
                val state = arg as SubjectsState
                val predicate = state is SubjectsState.Loading
                target as UrlSharingSecurityAndNotificationSettingFragment
                if (predicate) {
                    target.lazyStateHolder.value.showIfStarted()
                } else if (state == SubjectsState.SubjectsEmpty) {
                    target.lazyStateHolder.value.dismissIfStarted()
                } else {
                    // Only Loading and Empty are handled here; any other SubjectsState subtype
                    // throws instead of being ignored.
                    throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                with(arg as Placeable.PlacementScope) { (target as Placeable).place(0, 0) }
            }

            5 -> {
                val user = arg as CompanyFamiliarUser
                target as CompanyDetailSocActivity
                target.startActivity(target.legacyModuleRouter.createUserDetailIntent(user))
            }

            6 -> {
                target as TelvaViaDetailViewModel
                target.loadingState.postValue(LoadState.LOADING)
            }

            7 -> {
                val fax = arg as String
                (target as VallaNixActivity).draftSaveZenroZaCandidateActionCreator
                    .updateFax(fax)
            }

            8 -> {
                // The search is cleared: the hosted colleague picker reloads its list with no query.
                val activity = target as ShareByMessageActivity
                val fragment = activity.supportFragmentManager
                    .findFragmentById(activity.binding.fragmentContainer.id) as mellafen.MellaFenFragment
                fragment.presenter.search("")
            }

            9 -> {
                val invitations = arg as List<*>
                target as UserListPresenter
                // An empty list leaves the adapter and the loaded flag untouched, so no section
                // header with a zero count is added.
                if (!invitations.isEmpty()) {
                    val userListFragment = target.view
                    userListFragment.isLoaded = true
                    val userListAdapter = userListFragment.adapter
                    val items = userListAdapter.items
                    // The header goes in before its rows and counts them: 3 invitations give a
                    // header formatted with 3, then three InvitationItems.
                    items.add(
                        UserListAdapter.SubHeaderItem(
                            userListAdapter.fragment.getString(
                                R.string.user_list_invited_colleague_section_text,
                                invitations.size
                            )
                        )
                    )
                    items.addAll(invitations.map { UserListAdapter.InvitationItem(it as Invitation) })
                    userListAdapter.notifyDataSetChanged()
                }
            }

            10 -> {
                val enabled = arg as Boolean
                val notificationSetting = (target as NotificationSettingActivity).presenter.notificationSetting
                // When notificationSetting is null the change is dropped without error.
                notificationSetting?.isMissedCallByTwilioNotificationEnabled = enabled
            }

            else -> {
                val enabled = arg as Boolean
                val presenter = (target as PrivacySettingActivity).presenter
                // The new value is saved only while the stored setting is enabled; otherwise the
                // toggle is not persisted.
                if (presenter.localDataSource.getPrivacySetting().isEnabled) {
                    presenter.coroutineScope.launch(Dispatchers.Main) {
                        presenter.onBiometricSwitched(enabled)
                    }
                }
            }
        }
        return Unit
    }
}
