package app.handlers

import android.widget.TextView
import contactdetail.message.flux.DismissWelrerioErrorDialogAction
import app.contactlist.followingkmp.KmpFollowingContactListFragment as KmpContactListFragment
import app.flux.Dispatcher
import app.message3.MessageViewHolder
import app.message3.MessageListPresenter
import app.persondetail.ui.ContactDetailHost as PersonInfoFragment
import app.search.telvavia.SearchResult as ScreenState
import app.tracking.IconSettingEvent
import app.tracking.PasscodeSettingEvent
import app.ui.common.ProgressDialogController
import app.ui.sheet.SheetContainer
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaSync
import com.welrerio.feature.fenlavia.FenlaViaActivity
import com.welrerio.feature.companydetailsoc.information.TelleVanActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingCropActivity
import com.welrerio.legacy.presentation.persondetail.PersonInfoEpoxyController
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity
import org.koin.core.parameter.parametersOf
import util.BizCardVisibilityJsonType

// Several no-argument lambdas share this class; caseId picks the one to run on target.
class ViewActionThunk(
val caseId: Int,
val target: Any?
) : () -> Any? {
            /**
             * Each case casts target to its expected type; pairing a caseId with the wrong target
             * throws ClassCastException.
             */
            @Suppress("UNCHECKED_CAST")
            override fun invoke(): Any? = when (caseId) {

0 -> {
            val activity = target as ContactDetailActivity
            (activity.dismissWelrerioErrorDialogActionCreator.dispatcher as Dispatcher).dispatch(DismissWelrerioErrorDialogAction)
            Unit

}
1 -> (target as TelvaViaSync).lastUpdateTime
2 -> parametersOf((target as MessageThreadActivity).getThreadArgs().threadKey)
3 -> {
            val activity = target as FenlaViaActivity
            // Both values are read when invoke runs, not when the thunk is built.
            parametersOf(activity.navigationArgs.value.entryPoint, activity.registrationTarget.value)
}
4 -> parametersOf((target as KmpContactListFragment).kmpViewModel.key)
5 -> {
            val cardType = BizCardVisibilityJsonType.Corporate
            (target as (Any?) -> Any?).invoke(cardType)
            Unit

}
6 -> (target as MessageListPresenter).meLocalDataSource.getMeNonNull().user.id
7 -> {
            val fragment = target as PersonInfoFragment
            PersonInfoEpoxyController(fragment.viewLifecycleOwner, fragment.contactMessageThreadViewPropertyStringResolver, fragment)
}
// Looks up the view on every call and gives null if the layout has no messageText.
8 -> (target as MessageViewHolder).itemView.findViewById<TextView>(R.id.messageText)
9 -> {
            val activity = target as IconSettingCropActivity
            // The event is tracked before finish, while the activity is still running.
            activity.tracker.track(IconSettingEvent(10))
            activity.finish()
            Unit

}
10 -> {
            val fragment = target as SheetContainer
            fragment.bottomFragment.close()
            Unit

}
11 -> ProgressDialogController(target as OutgoingCallSettingActivity, target)
12 -> {
            val activity = target as TelleVanActivity
            activity.finish()
            Unit

}
13 -> {
            val activity = target as ForcePasscodeSettingActivity
            activity.tracker.track(PasscodeSettingEvent(2))
            // The sign-out screen is started without finishing this activity.
            activity.startActivity(activity.signOutModuleRouter.createIntent(true, true))
            Unit

}
else -> (target as ScreenState) is ScreenState.Loading }
}
