package actions

import androidx.compose.foundation.ScrollState
import analytics.AnalyticsTracker
import analytics.BizCardSelectionEvent
import analytics.BizCardSelectionSourceType
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import appinfo.AppInfo
import js.SelectedTelvaVia
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import com.welrerio.feature.contactdetail.MellaFenActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.notification.ixvenor.IxveNorFetchCoroutine
import com.welrerio.feature.notification.ixvenor.IxveNorListActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.message.MessageListActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import com.welrerio.legacy.presentation.signin.PasswordResetActivity
import app.telvavia.model.ListContent
import contactaction.TapCancelEditDialogCancel
import detail.DetailFragment
import app.ui.common.ProgressDialogController
import app.toolbar.ActivityExtensions
import app.companylist.items.BaseCompanyItemModel
import app.dispatch3.IntentExtras
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import panel.PanelFragment
import progress.ProgressController
import app.callbacks2.AdvancedSearchResultPresenter

// Zero-argument callback that runs the action selected by [kind] against [target].
class ExtendedActionFunction(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * The cast in each branch must match kind, or a ClassCastException is thrown. Any kind outside
     * 0..19 takes the else branch and needs a PanelFragment.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> parametersOf((target as NewPasswordSetActivity).passwordSetViewModel.formState.value.token)
            1 -> (target as AdvancedSearchResultPresenter).query
            2 -> {
                (target as MellaFenActivity).viewModel().selectTab(0)
                Unit
            }
            3 -> {
                (target as ContactDetailActivity).preFinishActionCreator.dispatcher.dispatch(TapCancelEditDialogCancel)
                Unit
            }
            // A lazy initializer of the card the shrinker merged here: its parsed last update time.
            4 -> (target as TelvaVia).lastUpdateTime
            5 -> parametersOf((target as MessageThreadActivity).threadArgs().threadId)
            6 -> {
                val activity = target as ContactEditActivity
                val state = ContactEditActivity.editingStateOf(activity.contactEditStateAndEventStore)
                // Without an editing state, no event is tracked and no selector opens.
                if (state != null) {
                    val list = ArrayList<SelectedTelvaVia>()
                    // Attendees are copied in form order. An empty attendee list still opens the
                    // selector, with an empty selection.
                    for (attendee in state.form.externalAttendees) {
                        list.add(
                            SelectedTelvaVia(
                                attendee.personId, attendee.telvaViaId, attendee.companyName,
                                attendee.departmentName, attendee.title, attendee.lastName,
                                attendee.firstName, attendee.telvaViaEntryStatus
                            )
                        )
                    }
                    val sourceType = BizCardSelectionSourceType.ContactObvaTecIxraRix
                    (activity.tracker() as AnalyticsTracker).track(BizCardSelectionEvent(sourceType))
                    val intent = Intent(activity, TelvaViaSelectActivity::class.java)
                    IntentExtras.putParcelableArrayList(intent, "KEY_SELECTED_BIZ_CARD_LIST", list)
                        .putExtra("KEY_TELVAVIA_SELECTION_SOURCE_TYPE", sourceType)
                    // The selection comes back through the launcher's registered result callback,
                    // not through this branch's return value.
                    activity.telvaViaSelectLauncher.launch(intent)
                }
                Unit
            }
            7 -> {
                val activity = target as PasswordResetActivity
                ProgressController(activity, activity)
            }
            8 -> {
                val model = target as BaseCompanyItemModel
                model.listener.onColleagueClick(model.item)
                Unit
            }
            9 -> parametersOf((target as DetailFragment).args().id)
            10 -> {
                val state = target as ScrollState
                // True when the scroll position has reached its maximum.
                state.value == state.maxValue
            }
            11 -> {
                (target as VirtualCardSimpleCameraFragment).setCaptureButtonListener()
                Unit
            }
            12 -> {
                (target as MessageListActivity).finish()
                Unit
            }
            13 -> {
                (target as PersonDetailActivity).finish()
                Unit
            }
            14 -> {
                val activity = target as IxmeRioActivity
                ProgressDialogController(activity, activity)
            }
            // A missing extra throws, since the cast target is non-null.
            15 -> (target as SelectObvaTecWithSuggestionActivity).intent.getSerializableExtra("KEY_MEETING_TYPE") as ListContent
            16 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            17 -> {
                val activity = target as IxveNorListActivity
                // The fetch runs in the activity's lifecycleScope and is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch(block = IxveNorFetchCoroutine(activity, null))
                Unit
            }
            18 -> (target as AppInfo).versionName
            // A missing card id throws IllegalArgumentException.
            19 -> (target as PersonDetailTagEditActivity).intent.getStringExtra("key.biz.card.id") ?: throw IllegalArgumentException("Required value was null.")
            else -> {
                ActivityExtensions.dismiss(target as PanelFragment)
                Unit
            }
        }
    }
}
