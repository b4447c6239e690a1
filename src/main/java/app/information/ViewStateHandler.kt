/*
 * Bundles eleven one-argument screen callbacks into one Function1; kind picks the branch and fixes
 * how the argument and target are cast. The branches cover filling the information list and
 * marking items read, opening user or person detail screens, and rendering colleague list states.
 * Others cancel a coroutine job, forward text input and loader events, close the sync progress
 * dialog, handle the call permission result, and load account settings. Kinds 0 to 9 each have a
 * branch, and any other value builds a three-element serial descriptor.
 */
package app.information

import android.view.View

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

import app.callbacks.ErrorConsumerWrapper
import app.callbacks.NoOpAction
import app.callbacks.ThrowableFunction
import io.reactivex.internal.observers.CallbackCompletableObserver

import com.welrerio.R
import com.welrerio.domain.entity.Information
import com.welrerio.domain.entity.PersonCareerUser
import com.welrerio.domain.entity.SynchronizeState
import com.welrerio.feature.zenroza.vallanix.VallaNixAction
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.dalvivel.TallaDexListActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.persondetail.bizcardholder.TelvaViaHoldersActivity

import app.navigation2.AccountSetting
import app.navigation2.PageNumber

import app.ui.callbacks2.GaldaRiaItem

import app.department.follow.ColleaguesListState

import app.ui.common.PermissionDialogFragment

import app.fragment.PermissionResult

import app.information.InformationListLoader

import app.collection.LoaderEvent

import app.analytics.event.IncomingCallSettingEvent
import app.analytics.event.PersonDetailSource

import app.setting.IncomingCallSettingPresenter

import app.setting.account.AccountSettingLoadBlock
import app.setting.account.AccountSettingPresenter

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Shared one-argument callback; [kind] selects which callback it stands for. */
class ViewStateHandler(val kind: Int, val target: Any?) : Function1<Any?, Unit> {

    override fun invoke(o1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o1 as List<Information>
                val presenter = target as InformationListPresenter
                // An empty list shows the empty view and leaves the adapter's old items untouched,
                // and no read-status call is made.
                if (list.isEmpty()) {
                    val activity = presenter.activity
                    activity.binding.emptyView.visibility = View.VISIBLE
                    activity.binding.recyclerView.visibility = View.GONE
                } else {
                    val activity = presenter.activity
                    activity.binding.emptyView.visibility = View.GONE
                    activity.binding.recyclerView.visibility = View.VISIBLE
                    val adapter = activity.adapter
                    // All items are replaced, and notifyDataSetChanged then redraws every row,
                    // because no per-item diff is computed.
                    adapter.clearItems()
                    adapter.items.addAll(list.map { InformationListAdapter.InformationItem(it) })
                    adapter.notifyDataSetChanged()
                    val useCase = presenter.informationUseCase
                    val unreadList = list.filter { !it.isRead }
                    // Only a list with unread items triggers the call. For example, three loaded
                    // items with one unread make one call, and none unread make no call. The call
                    // takes only true, not the unread ids. Its outcome is discarded: completion
                    // runs NoOpAction and errors go to ErrorConsumerWrapper.
                    if (unreadList.isNotEmpty()) {
                        val completable = useCase.informationApi.updateInformationReadStatus(true)
                        val onComplete = NoOpAction(0)
                        val onError = ErrorConsumerWrapper(0, ThrowableFunction(0))
                        completable.subscribe(CallbackCompletableObserver(onError, onComplete))
                    }
                }
            }
            1 -> {
                // Only the user id, name and department are passed; the four remaining parameters
                // are null.
                val user = o1 as PersonCareerUser
                val activity = target as TelvaViaHoldersActivity
                activity.startActivity(
                    activity.intentFactory.createUserDetailIntentFromParams(
                        user.userId,
                        user.userName,
                        user.departmentName,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }
            2 -> {
                val state = o1 as ColleaguesListState
                val activity = target as TallaDexListActivity
                // The binding receives every state before the branch below, so the layout follows
                // the state even when nothing else happens.
                activity.binding.setState(state)
                when (state) {
                    is ColleaguesListState.ListState -> activity.tallaDexEpoxyController.setData(state)
                    is ColleaguesListState.Retry -> {
                        // A retry refreshes the following count and then restarts paging from page
                        // 1.
                        activity.fetchFollowingCountAndRefreshCacheActionCreator.execute()
                        activity.fetchTallaDexActionCreator.execute(PageNumber(1))
                    }
                    is ColleaguesListState.Error,
                    is ColleaguesListState.Failed,
                    is ColleaguesListState.Idle,
                    ColleaguesListState.Loading -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // o1 is ignored, and the target job is cancelled with no cause.
            3 -> {
                (target as kotlinx.coroutines.Job).cancel(null)
            }
            4 -> {
                val telvaVia = o1 as GaldaRiaItem
                val activity = target as CompanyDetailSocActivity
                // The person detail screen is opened through the activity's launcher, with
                // COMPANY_DETAIL as its source.
                activity.personDetailLauncher.launch(
                    activity.legacyModuleRouter.createPersonDetailIntent(
                        telvaVia.telvaViaId,
                        telvaVia.personId,
                        PersonDetailSource.COMPANY_DETAIL
                    )
                )
            }
            5 -> {
                val text = o1 as String
                (target as VallaNixActivity).viewModel
                    .dispatch(VallaNixAction.InputChanged(text))
            }
            6 -> {
                (target as InformationListLoader).handle(o1 as LoaderEvent)
            }
            7 -> {
                val state = o1 as SynchronizeState
                val activity = target as MainActivity
                // Succeeded dismisses the dialog and then runs onSynchronized, while Failed only
                // dismisses it. Any other state leaves the dialog showing.
                if (state == SynchronizeState.Succeeded) {
                    val mainActivity = activity
                    mainActivity.progressDialogHelper.progressDialog.dismiss()
                    mainActivity.onSynchronized()
                } else if (state is SynchronizeState.Failed) {
                    activity.progressDialogHelper.progressDialog.dismiss()
                }
            }
            8 -> {
                // A null result throws NullPointerException here, before any branch runs.
                val result = (o1 as PermissionResult?)!!
                val presenter = target as IncomingCallSettingPresenter
                val granted = result.granted
                val activity = presenter.activity
                // On grant, the activity is told first, then the enabled flag is stored and the
                // event is tracked with true.
                if (granted) {
                    activity.onCallPermissionGranted()
                    presenter.phoneCallSettingStore.setPhoneCallEnabled(true)
                    presenter.tracker.track(IncomingCallSettingEvent(true))
                } else if (!result.shouldShowRationale) {
                    // This runs only when permission is denied and no rationale should be shown. A
                    // denial that still allows a rationale does nothing here.
                    val dialog = PermissionDialogFragment.Factory.create()
                    // The three string ids go into the arguments bundle from the factory.
                    // requireArguments throws IllegalStateException if create left the fragment
                    // without arguments.
                    dialog.requireArguments()
                        .putInt("message.id", R.string.request_permission_call_to_show_caller_dialog_text)
                    dialog.requireArguments()
                        .putInt("positive.button.id", R.string.common_permission_dialog_positive_button_text)
                    dialog.requireArguments()
                        .putInt("negative.button.id", R.string.common_permission_dialog_negative_button_text)
                    val supportFragmentManager = activity.supportFragmentManager
                    dialog.showWithRequestCode(supportFragmentManager, 1, true)
                }
            }
            9 -> {
                val account = o1 as AccountSetting
                val presenter = target as AccountSettingPresenter
                val activity = presenter.activity
                // The icon loads at once on the calling thread. The rest of the load runs as
                // AccountSettingLoadBlock in the lifecycle's coroutine scope, which is cancelled
                // when the lifecycle is destroyed.
                activity.loadUserIcon(account)
                activity.lifecycle.coroutineScope.launch(
                    block = AccountSettingLoadBlock(presenter, account, null)
                )
            }
            else -> {
                // Describes the three elements of the serialized triple
                val builder = o1 as ClassSerialDescriptorBuilder
                // Elements are added in order, non-optional and without annotations, so first,
                // second and third get indices 0, 1 and 2.
                val serializer = target as zg0.a2_2
                val firstDescriptor = serializer.a.descriptor
                val annotations = emptyList<Annotation>()
                builder.element("first", firstDescriptor, annotations, false)
                builder.element("second", serializer.b.descriptor, annotations, false)
                builder.element("third", serializer.c.descriptor, annotations, false)
            }
        }
    }
}
