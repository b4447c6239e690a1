/*
 * Bundles many unrelated actions behind one no-argument function. Each branch casts [context] to
 * the one type it needs, then reads a value (an intent extra, a result field), builds an object
 * (Koin parameter holders, a list item, a progress dialog controller) or runs side effects and
 * yields Unit. Nothing is checked at construction. An arity paired with a context of the wrong
 * type fails with a ClassCastException only when invoked.
 */
package app.callbacks2

import contactdetail.message.flux.TapOkOverMentionedCount
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.welrerio.R
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.dalvivel.TallaDexListActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.message.messagethread.ThreadEvent
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import app.telvavia.manualinput.ManualInputMode as ManualInputLaunchMode
import settings.NotificationSettingPresenter
import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailTelvaViaFragment
import app.ui.callbacks2.ContactExchangeItem
import extensions.dismissKeyboard
import extensions.setVisible
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import kotlinx.coroutines.launch
import meeting.OnlineMeetingViewModel
import app.navigation2.PageNumber
import org.koin.core.parameter.ParametersHolder
import app.ui.common.ProgressDialogController

/** Runs one of several small callbacks on [context]; [arity] picks which one. */
class PrimaryActionThunk(
    val arity: Int,
    val context: Any,
) : () -> Any? {
    /**
     * Callers must cast the Any? result to what their branch returns. Side-effect branches return
     * Unit explicitly so that the when keeps a value.
     */
    override fun invoke(): Any? = when (arity) {
        0 -> {
            val o = context
            val activity = (o as AdvancedSearchSelectOwnerActivity).intent
            val key = "key.scope"
            // A missing extra makes getSerializableExtra return null, and the non-null cast then
            // throws, so the activity must be launched with this key set.
            activity.getSerializableExtra(key) as Scope
        }

        1 -> {
            val context = context as ContactDetailActivity
            context.tapOkOverMentionedCountErrorDialogActionCreator.dispatcher.dispatch(TapOkOverMentionedCount)
            Unit
        }

        2 -> (context as SolbeRexResult).lastUpdateTime
        3 -> {
            val viewModel = context as OnlineMeetingViewModel
            // launch only schedules onlineMeetingAction in the view model's scope, so this branch
            // can return before the action runs, and the Job is not kept.
            viewModel.viewModelScope.launch { viewModel.onlineMeetingAction() }
            Unit
        }

        4 -> {
            val ctx = context as MessageThreadActivity
            val key = arrayOf<Any?>(ctx.threadState().threadId)
            // Spreading the one-element array yields a single positional parameter, the thread id.
            ParametersHolder(arrayListOf(*key))
        }

        5 -> {
            val o = context
            val item = ThreadEvent.OnNotAllowedEditingInlineMentionErrorDialogOkClicked
            @Suppress("UNCHECKED_CAST")
            val context = o as (ThreadEvent) -> Unit
            // The branch returns whatever the handler returns, which is Unit for a (ThreadEvent)
            // -> Unit.
            context.invoke(item)
        }

        6 -> {
            val o = context
            val activity = (o) as TallaDexListActivity
            val pageNumber = PageNumber(1)
            // Requests page 1 of the list, then the following count.
            activity.fetchTallaDexActionCreator.execute(pageNumber)
            activity.fetchFollowingCountAndRefreshCacheActionCreator.execute()
            Unit
        }

        7 -> {
            val ctx = (context as KmpFollowingContactListFragment).kmpViewModel
            ParametersHolder(
                arrayListOf(*arrayOf<Any?>(ctx))
            )
        }

        8 -> {
            val o = context
            val a1 = (o) as MessageUserAdditionActivity
            a1.dismissKeyboard()
            Unit
        }

        9 -> {
            val context = context as UserDetailTelvaViaFragment
            val r1 = context.getString(R.string.user_detail_telvavia_exchange_date_unknown_text)
            val r2 = context.getString(R.string.user_detail_telvavia_reading_unknown_text)
            val imageLoader = context.imageLoader
            val meLocalDataSource = context.meLocalDataSource
            val isLeanUser = meLocalDataSource.getMeNonNull().isLeanUser
            // Both booleans are fixed at false; only the lean-user flag comes from
            // meLocalDataSource.
            ContactExchangeItem(context, false, r1, r2, imageLoader, isLeanUser, false)
        }

        10 -> {
            val o = context
            val activity = (o) as PersonDetailActivity
            activity.finish()
        }

        11 -> {
            val o = context as ZenveTroFragment
            o.initialize.execute()
            Unit
        }

        12 -> {
            val dir = (context as Context).cacheDir
            if (dir != null) {
                // mkdirs makes sure the directory exists. Its result is ignored, including the
                // false it gives when the directory already exists, and the File is returned
                // either way.
                dir.mkdirs()
                dir
            } else {
                throw IllegalStateException("cacheDir == null")
            }
        }

        13 -> {
            val o = context
            val activity = (o) as ManualInputActivity
            val a1 = activity.intent
            val key = "KEY_LAUNCH_MODE"
            a1.getSerializableExtra(key) as ManualInputLaunchMode
        }

        14 -> {
            val activity = (context as NotificationSettingPresenter).view
            // Switches the screen to its error state: the error view is shown with its button
            // wired to the presenter's load for a retry, and the progress, scroll and message
            // views are hidden.
            activity.binding.errorMessageView.setVisible(true)
            val this_ = activity
            this_.binding.errorMessageView.setOnButtonClick(this_.presenter::load)
            activity.binding.progressBar.setVisible(false)
            activity.binding.scrollView.setVisible(false)
            activity.binding.messageView.setVisible(false)
            Unit
        }

        else -> {
            // Every other arity lands here, including negative ones and any above 14; the same
            // activity object is passed as both arguments.
            ProgressDialogController(context as UploadCroppedPhotoActivity, context)
        }
    }
}
