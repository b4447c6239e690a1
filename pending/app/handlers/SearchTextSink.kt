package app.handlers

import androidx.lifecycle.lifecycleScope
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.analytics.event.ClipboardItemType
import app.telvavia.view.OpenCompanyDto
import app.solberex.SolbeRexPresenter
import telvavia.selection.IxraRixFragment as TelvaViaSelectPageFragment
import app.companyinfo2.CompanyInfoStringResolver as CompanyInfoFormatter
import app.contact.ContactEditCallerScreenName
import app.contact.ContactEditRequest
import app.contacts.presentation.FollowingTabViewProperty
import app.contactlist.followingkmp.ContactTargetToggleCoroutine
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.department.follow.DepartmentFollowState
import app.dispatch2.ProviderLambda
import app.message3.MessageUserAdditionPresenter
import app.persondetail.ui.ContactDetailHost
import extensions.setVisible
import app.setting.SettingPresenter as WorkInfoListController
import com.welrerio.R
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.ContactMemoTemplate
import com.welrerio.domain.entity.DepartmentId
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.ImportedContact
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import com.welrerio.feature.dalvivel.BulkFollowActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import feature.invitationimport.ImportedContactAdapter
import feature.invitationimport.InvitationImportFragment
import feature.invitationimport.InvitationImportPresenter
import kotlinx.coroutines.launch

/**
 * Dispatches on kind, and each branch casts value and receiver to its own types, so a mismatched
 * pair throws ClassCastException. Branches return Unit, a Boolean, a String or null, depending on
 * kind.
 */
class SearchTextSink(val kind: Int, val receiver: Any) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val query = value as CharSequence
                val activity = receiver as TelvaViaSelectActivity
                // The pending-result flag is set before the query is forwarded, even when no page
                // fragment is attached.
                activity.hasPendingResult = true
                val pos = activity.binding.tabLayout.selectedTabPosition
                activity.trackTabSelected(pos)
                val pagerAdapter = activity.pagerAdapter
                val keyword = query.toString()
                // Forward the query to every page fragment currently attached
                val fragments = pagerAdapter.fragmentManager.fragments
                // Only attached fragments that are TelvaViaSelectPageFragment receive the keyword;
                // any other fragment is skipped.
                for (fragment in fragments) {
                    (fragment as? TelvaViaSelectPageFragment)?.let { it.presenter.search(keyword) }
                }
                return Unit
            }
            1 -> {
                val templates = value as List<ContactMemoTemplate>
                val artifact = receiver as ContactMemoPresenter
                // An empty list clears the template and returns early, so any previously stored
                // templates are kept.
                if (templates.isEmpty()) {
                    artifact.activity.showEmptyTemplate()
                    return Unit
                }
                artifact.templates = templates
                // Only the first template marked default is applied. If none is marked, the list
                // is still stored but nothing is applied.
                val it = templates.firstOrNull { m -> m.isDefault }
                if (it != null) {
                    artifact.activity.setTemplateText(it.title, it.body)
                }
                return Unit
            }
            2 -> {
                val state = value as DepartmentFollowState
                val activity = receiver as BulkFollowActivity
                activity.binding.state = state
                when (state) {
                    is DepartmentFollowState.List -> {
                        val header = state.departmentDetailViewProperty
                        // For example, name "Sales" with count 12 gives the title "Sales (12)".
                        val title = "${header.name} (${header.count})"
                        activity.binding.toolbar.title = title
                        activity.binding.bulkFollowButton.setVisible(header.canBulkFollow)
                        activity.binding.bulkUnfollowButton.setVisible(header.canBulkUnFollow)
                        activity.bulkFollowColleagueEpoxyController.setData(state)
                        // Department detail is refetched only when the state asks for it, which
                        // avoids a fetch on every list update.
                        if (state.needReloadDepartmentDetail) {
                            activity.fetchDepartmentDetailActionCreator.execute(DepartmentId(activity.departmentId))
                        }
                    }
                    // These states change nothing beyond the binding's state set above.
                    DepartmentFollowState.IdleState -> {}
                    DepartmentFollowState.ClosedState -> {}
                    DepartmentFollowState.ErrorState -> {}
                }
                return Unit
            }
            3 -> {
                val attempt = receiver as ProviderLambda
                attempt.invoke()
                return Unit
            }
            4 -> {
                val type = value as FollowingTabViewProperty.TargetControl.TargetControlType
                val fragment = receiver as KmpFollowingContactListFragment
                fragment.lifecycleScope.launch { ContactTargetToggleCoroutine(fragment, type)() }
                return Unit
            }
            5 -> {
                val error = value as ApiError
                // Returns true only for 404 after closing the screen with result 2 and the thread
                // id. Any other error returns false and is left to the caller.
                if (error.statusCode == 404) {
                    val pagers = receiver as MessageUserAdditionPresenter
                    val logger = pagers.activity
                    logger.setResult(2, Intent().putExtra("key.thread.id", pagers.threadId))
                    logger.finish()
                    true
                } else {
                    false
                }
            }
            6 -> {
                // A null year yields null rather than a formatted string.
                val year = value as Int?
                if (year == null) {
                    null
                } else {
                    String.format((receiver as CompanyInfoFormatter).resources.getString(
                        R.string.company_detail_information_year_format), year)
                }
            }
            7 -> {
                val binding = receiver as OwnTelvaViaFragment
                val app = binding.activity
                // The toast is skipped when no activity is available.
                if (app != null) {
                    Toast.makeText(app, R.string.person_detail_company_info_not_created_error_text,
                        Toast.LENGTH_LONG).show()
                }
                Unit
            }
            8 -> {
                val sink = receiver as ContactDetailHost
                val attendee = sink.person
                // Nothing is started when person is null; the result comes back under request code
                // 4.
                if (attendee != null) {
                    sink.startActivityForResult(
                        sink.appRouter.contactEditIntent(
                            ContactEditRequest.NewFromObvaTec(
                                obvaTec = ObvaTec.createInstance(attendee),
                                callerScreenName = ContactEditCallerScreenName.PersonInfo
                            )
                        ),
                        4
                    )
                }
                Unit
            }
            9 -> {
                val items = value as List<ImportedContact>
                val fragment = (receiver as InvitationImportPresenter).container as InvitationImportFragment
                // An empty result shows the empty view and leaves the count text and existing
                // items untouched.
                if (items.isEmpty()) {
                    fragment.adapter.setEmpty(
                        R.drawable.ic_imported_contact_empty,
                        R.string.invitation_import_empty_text
                    )
                } else {
                    fragment.binding!!.countText.text = fragment.getString(R.string.invitation_import_count_text, items.size)
                    fragment.binding!!.selectionBar.visibility = View.VISIBLE
                    val adapter = fragment.adapter
                    // Items are replaced, not appended, so each call shows exactly the given list.
                    adapter.items.clear()
                    adapter.items.addAll(items.map { ImportedContactAdapter.ImportedContactItem(it) })
                    adapter.notifyDataSetChanged()
                }
                Unit
            }
            10 -> {
                val dto = value as OpenCompanyDto
                val screen = receiver as TelvaViaDetailActivity
                // The company id is passed as its string form.
                screen.startActivity(screen.companyDetailModuleRouter.companyDetailIntentByName(dto.companyId.toString(), dto.companyName))
                Unit
            }
            11 -> {
                // Returns whatever setSynchronizeStatusByLicense returns.
                val workInfoList = value as List<Nothing>
                (receiver as WorkInfoListController).syncPreferences.setSynchronizeStatusByLicense(workInfoList)
            }
            12 -> {
                val data = value as Boolean
                val setting = (receiver as NotificationSettingActivity).presenter.notificationSetting
                // When no setting is loaded yet, the new value is dropped.
                setting?.isResignationNotificationEnabled = data
                Unit
            }
            13 -> {
                val index = value as Int
                val type = receiver as kotlinx.serialization.descriptors.SerialDescriptor
                "${type.getElementName(index)}: ${type.getElementDescriptor(index).serialName}"
            }
            14 -> {
                val feed = value as String
                val db = receiver as (ClipboardItemType, String) -> Unit
                // The text is always recorded as an ADDRESS item.
                db.invoke(ClipboardItemType.ADDRESS, feed)
                Unit
            }
            else -> {
                // Every kind not listed above, including unexpected values, lands here.
                val dialog = (receiver as SolbeRexPresenter).view.progressDialog.value
                dialog.showIfStarted()
                Unit
            }
        }
    }
}
