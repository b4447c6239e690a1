/*
 * A function object like its siblings: `invoke` picks a branch by `id`, casts `receiver` to that
 * branch's type, and performs one action or returns one value. Some branches dispatch flux actions
 * built from current store state. Others reset and reload a contact repository, launch coroutines
 * for balloon dismissal and news sections, drive a password-reset form, or return Koin parameter
 * holders and simple values. A receiver of the wrong type throws ClassCastException. Any `id`
 * outside the listed ones, including negative ones, runs the final branch.
 */
package app.ui

import android.widget.TextView
import app.talladex.BalloonDismissTiming as DismissTiming
import galdaria.GaldaRiaFragment
import app.contact.ContactCallbackHolder
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.contactmessage.state.ContactMessageThreadListState
import app.contactmessage.state.DialogState
import app.contactmessage.state.MessageInputEffect
import app.dalvivel.balloon.DismissBalloonLaunchBlock
import app.talladex.DismissBalloonActionCreator as TallaDexBalloonActionCreator
import app.dalvivel.balloon.TallaDexScope
import app.navigation2.PageNumber
import app.news.holder.NewsCategoryHolder
import app.news.mapping.NewsCategory
import app.news.section.NewsSections
import app.tracking.ResetTrackingEvent
import app.ui.callbacks.DorveFenFragment
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaCallerCache
import com.welrerio.domain.entity.ThreadId
import com.welrerio.feature.companydetail.CompanyContactListActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.dalvivel.TallaDexListActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.signin.PasswordResetActivity
import com.welrerio.viewcomponent.messageview.MessageView
import contactdetail.message.flux.OnClickOkDiscardInputFormDialogAction as DiscardInputFormAction
import io.ktor.client.engine.okhttp.OkHttpEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

class ViewActivityActionLambda(
    public val id: Int,
    public val receiver: Any?,
) : () -> Any? {
    public override fun invoke(): Any? = when (id) {
        0 -> {
            val messageView: MessageView = receiver as MessageView
            messageView.findViewById<TextView>(R.id.messageViewTitle)
        }
        1 -> {
            val creator = (receiver as ContactDetailActivity).onClickOkDiscardInputFormDialogActionCreator
            // The list state is cast with plain `as`, which throws if it has another type. The
            // later safe casts yield null when no dialog is shown or the dialog is not
            // DiscardInputForm.
            val threadId: ThreadId? =
                ((creator.store.listState.value as ContactMessageThreadListState).dialogState
                    as? DialogState.DialogShown)?.dialogType?.let {
                    (it as? MessageInputEffect.DiscardInputForm)?.threadId
                }
            // A null thread id means nothing is dispatched and the branch returns Unit.
            if (threadId != null) {
                val action: DiscardInputFormAction = DiscardInputFormAction(threadId)
                creator.dispatcher.dispatch(action = action)
            }
            Unit
        }
        2 -> {
            val cache: TelvaViaCallerCache = (receiver as TelvaViaCallerCache)
            cache.lastUpdateTime
        }
        3 -> {
            val fragment: DorveFenFragment = (receiver as DorveFenFragment)
            // The holder carries one positional parameter, the attendee id.
            parametersOf(fragment.legacyAttendeeViewModel.id)
        }
        4 -> {
            val activity: MessageThreadActivity = receiver as MessageThreadActivity
            parametersOf(activity.composer.items, activity.threadId)
        }
        5 -> {
            val repository = (receiver as ContactCallbackHolder).contactRepository
            // The steps run in order: the page goes back to 1, the order worker refreshes, and
            // only then does `load` start, so loading begins from the first page.
            repository.currentPage = PageNumber(1)
            repository.contactOrderProvider.getWorker().refresh()
            repository.load()
            Unit
        }
        6 -> {
            val activity: TallaDexListActivity = (receiver as TallaDexListActivity)
            // `cancel()` runs before a new job is stored in `creator.job`, so the stored reference
            // always points to the newest launch.
            activity.dismissBalloonActionCreator.cancel()
            val creator = activity.dismissBalloonActionCreator
            // Throws ClassCastException if dismissBalloonActionCreator is not a
            // TallaDexBalloonActionCreator.
            val task = TallaDexScope(
                creator as TallaDexBalloonActionCreator,
                DismissTiming.IMMEDIATE,
                null
            )
            val scope = creator.coroutineScope
            // The dismiss block runs on Dispatchers.IO with no delay because the timing is
            // IMMEDIATE.
            creator.job = scope.launch(Dispatchers.IO, block = DismissBalloonLaunchBlock(task, null))
            Unit
        }
        7 -> {
            val activity: PasswordResetActivity = (receiver as PasswordResetActivity)
            // With `emailPrefilled` the form requests a reset for the typed address. Otherwise it
            // submits a new password and its confirmation.
            if (activity.emailPrefilled) {
                val mailAddress: String = activity.binding.emailEdit.text.toString()
                activity.repository.track(ResetTrackingEvent(6))
                activity.resetPasswordStateStore.onClick(email = mailAddress)
            } else {
                val emailAddress: String =
                    activity.intent.getStringExtra("key.password") ?: throw IllegalArgumentException("Required value was null.")
                val password: String = activity.binding.newPasswordEdit.text.toString()
                val newPassword: String = activity.binding.rePasswordEdit.text.toString()
                // The value from `rePasswordEdit` is passed as the `rePassword` argument.
                activity.resetPasswordStateStore.changePassWord(password = password, rePassword = newPassword)
            }
            Unit
        }
        8 -> {
            (receiver as OkHttpEngine).config
            // The branch returns Dispatchers.IO.
            Dispatchers.IO
        }
        9 -> {
            val fragment: KmpFollowingContactListFragment = (receiver as KmpFollowingContactListFragment)
            parametersOf(fragment.kmpViewModel.items)
        }
        10 -> {
            val category: NewsCategory = (receiver as NewsCategory)
            (category.ordinal == 0)
        }
        11 -> {
            val fragment: VirtualCardSimpleCameraFragment = (receiver as VirtualCardSimpleCameraFragment)
            fragment.close()
            Unit
        }
        12 -> {
            val sections: NewsSections = (receiver as NewsSections)
            // This launches the section loading block in the sections' own scope.
            sections.scope.launch(block = NewsSections.NewsSectionsScope(sections, null))
            Unit
        }
        13 -> {
            val holder: NewsCategoryHolder = (receiver as NewsCategoryHolder)
            // This returns the holder's first category, not Unit.
            holder.firstCategory
        }
        14 -> {
            val activity: PersonDetailTagEditActivity = (receiver as PersonDetailTagEditActivity)
            activity.finish()
            Unit
        }
        15 -> {
            val fragment: GaldaRiaFragment = (receiver as GaldaRiaFragment)
            // This stops the fragment's tracker.
            fragment.tracker.stop()
            Unit
        }
        else -> {
            // This branch covers every `id` not matched above.
            val activity: CompanyContactListActivity = (receiver as CompanyContactListActivity)
            activity.finish()
            Unit
        }
    }
}
