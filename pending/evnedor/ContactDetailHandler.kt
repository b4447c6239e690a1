/*
 * Runs one of four unrelated actions chosen by kind, casting target, extra and the argument to the
 * types that action needs. Kind 0 renders a schedule-events UI state into a calendar screen, and
 * kind 1 builds a click and long-press Modifier for a category item. Kind 2 sends an invitation
 * and returns it as a stream, and any other kind selects a message user in a fragment's presenter.
 * The caller must pair each kind with matching objects, because any mismatch fails with a
 * ClassCastException at the first cast.
 */
package evnedor

import androidx.compose.ui.Modifier
import app.companydetail3.CategoryItemAction
import app.contactlist.attended.ShareByMessageLambda
import app.databinding2.CalendarBaseBinding
import app.message.common.MessageUserModel
import app.screen3.NonNullChecker
import mellafen.MellaFenFragment
import com.welrerio.domain.constant.EMAIL
import com.welrerio.domain.constant.InvitationInputMode
import com.welrerio.domain.constant.LOCAL_PART
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.domain.entity.MessageUser
import com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity
import company.detail.CategoryItem
import functions.OneArgFunction
import functions.TwoArgFunction
import invitation.InvitationErrorMapper
import invitation.InvitationSender
import requests.ChainedRequest
import requests.RequestStream
import results.EmptyResult
import schedule.ScheduleEventsUiState
import streams.StreamConvertible
import wrappers.FunctionWrapper
import kotlin.NoWhenBranchMatchedException

class ContactDetailHandler(
    val target: Any,
    val kind: Int,
    val extra: Any
) : OneArgFunction {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val uiState = arg as ScheduleEventsUiState
                val activity = target as SelectScheduleActivity
                // The safe cast hands the controller null for Loading or Empty states, so only a
                // ScheduleEventsState supplies rows.
                activity.scheduleEventsEpoxyController.setData(uiState as? ScheduleEventsUiState.ScheduleEventsState)
                val binding = extra as CalendarBaseBinding
                // 0 and 8 are Android's VISIBLE and GONE, so the list shows only while events are
                // present.
                val recyclerVisibility = if (uiState is ScheduleEventsUiState.ScheduleEventsState) 0 else 8
                binding.eventsRecyclerView.setVisibility(recyclerVisibility)
                val progressVisibility = if (uiState is ScheduleEventsUiState.Loading) 0 else 8
                binding.progressBar.setVisibility(progressVisibility)
                val finalRecyclerVisibility = if (uiState is ScheduleEventsUiState.ScheduleEventsState) 0 else 8
                binding.eventsRecyclerView.setVisibility(finalRecyclerVisibility)
                // Exactly one of list, progress bar and empty container ends up visible. For
                // example, Loading gives 8, 0, 8 for list, progress bar and empty container.
                val emptyVisibility = if (uiState is ScheduleEventsUiState.Empty) 0 else 8
                binding.scheduleEmptyContainer.setVisibility(emptyVisibility)
                return EmptyResult.INSTANCE
            }
            1 -> {
                val modifier = arg as Modifier
                // Returns the Modifier that NonNullChecker builds. target must be a TwoArgFunction
                // and extra a CategoryItem; they are joined into a CategoryItemAction with
                // selector 0.
                return NonNullChecker.clickableWithLongPress(
                    modifier,
                    false,
                    ShareByMessageLambda(1),
                    CategoryItemAction(target as TwoArgFunction, 0, extra as CategoryItem)
                )
            }
            2 -> {
                val address = arg as String
                val sender = target as InvitationSender
                val mode = extra as InvitationInputMode
                val localEmail = LOCAL_PART
                // LOCAL_PART selects createInvitation, EMAIL selects inviteByEmail, and any other
                // mode throws NoWhenBranchMatchedException before a request is made.
                val useLocalPart = mode == localEmail
                val executor = sender.executor
                val api = sender.invitationsApi
                val response = if (useLocalPart) {
                    // Both branches derive the language from the sender's executor in the same
                    // way.
                    val language = LocalizableLanguage.from(executor)
                    api.createInvitation(address, language)
                } else {
                    val emailType = EMAIL
                    if (mode != emailType) {
                        throw NoWhenBranchMatchedException()
                    }
                    val language = LocalizableLanguage.from(executor)
                    api.inviteByEmail(address, language)
                }
                // The error mapper receives the mode, address and sender, and is chained after the
                // response through FunctionWrapper selector 3.
                val complete = InvitationErrorMapper(mode, address, sender)
                val chained = ChainedRequest(response, FunctionWrapper(3, complete))
                val convertible: Any = chained
                // A chained request that is already StreamConvertible supplies its own stream;
                // otherwise it is wrapped in RequestStream.
                return if (convertible is StreamConvertible) convertible.toStream() else RequestStream(chained)
            }
            else -> {
                // The cast rejects any other argument type, but the user that gets selected comes
                // from extra's model, passed with false.
                val messageUser = arg as MessageUser
                (target as MellaFenFragment).requirePresenter2().selectUser(
                    (extra as MessageUserModel).messageUser,
                    false
                )
                return EmptyResult.INSTANCE
            }
        }
    }
}
