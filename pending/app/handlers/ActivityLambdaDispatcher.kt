package app.handlers

import android.os.PowerManager
import androidx.lifecycle.lifecycleScope
import app.message3.MessageListPresenter
import com.welrerio.domain.constant.ScopeType as ListScope
import flux.StateStore
import flux.toResult
import app.ui.base.BaseFragment
import app.ui.callbacks.DorveFenFragment
import app.ui.common.ProgressDialogController
import app.localview.ViewPropertyBottomSheet
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.ContactMemoEditActivity
import com.welrerio.feature.inputlanguage.langselect.InputLanguageActivity
import com.welrerio.feature.invitation.InvitationActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.feature.tag.TagSelectionActivity
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

// Several no-argument lambdas share this class; caseId picks the one to run on target.
class ActivityLambdaDispatcher(
val caseId: Int,
val target: Any?
) : () -> Any? {
            /**
             * Each case casts target to its expected type; a mismatched caseId and target throws
             * ClassCastException.
             */
            @Suppress("UNCHECKED_CAST")
            override fun invoke(): Any? = when (caseId) {

0 -> {
            val activity = target as ContactDetailActivity
            activity.fetchContactActionCreator.execute(activity.getContactId())
            Unit

}
1 -> {
            val activity = target as ContactMemoEditActivity
            activity.finish()
            Unit

}
2 -> parametersOf((target as DorveFenFragment).legacyAttendeeViewModel)
3 -> parametersOf((target as MessageThreadActivity).getThreadArgs().threadKey)
// Throws if the fragment has no arguments, and the cast throws if "key.scope" is missing.
4 -> (target as BaseFragment).requireArguments().getSerializable("key.scope") as TelvaViaSort
5 -> {
            val fragment = target as ViewPropertyBottomSheet
            fragment.listener?.onClose()
            Unit

}
// "power" is the Context.POWER_SERVICE name; the cast throws if the service is unavailable.
6 -> (target as CallActivity).getSystemService("power") as PowerManager
7 -> {
            val activity = target as NewsDispatcherActivity
            // Runs dispatchNews in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                activity.fetchNewsActionCreator.execute(activity.lazyNewsArg.value)
            }
            Unit

}
8 -> {
            val scope = ListScope.ALL
            (target as (Any?) -> Any?).invoke(scope)
            Unit

}
9 -> (target as StateStore<*>).state.toResult()
10 -> {
            val activity = target as InputLanguageActivity
            activity.finish()
            Unit

}
11 -> {
            val presenter = target as MessageListPresenter
            // Reloads the thread list from its first page, as the screen's pull-to-refresh does.
            presenter.loadPage(0)
            // This case returns true, not Unit, so callers get a Boolean result.
            true
}
12 -> ProgressDialogController(target as InvitationActivity, target)
13 -> ProgressDialogController(target as MainActivity, target)
// Falls back to 1000 when the intent has no "key.max.size" extra.
14 -> (target as TagSelectionActivity).intent.getIntExtra("key.max.size", 1000)
15 -> {
            val fragment = target as SolbeRexFragment
            // Runs the search again from its first page.
            fragment.retrySearch()
            Unit

}
else -> ae0.h_2.c((target as za0.g_2.a_2).e()) }
}
