/*
 * Returns one of eighteen values or side effects, picked by `kind`, with `target` cast to the type
 * each branch expects. Value branches build an action creator from a scoped repository,
 * one-element `ParametersHolder`s for injection, or a progress dialog controller, or read required
 * arguments from a fragment or intent. Side-effect branches finish activities, invalidate a paged
 * data source, refresh lists or start sign-out and event screens, and return Unit. When a required
 * argument is missing, the branch throws instead of returning null.
 */
package app.handlers

import android.content.Intent
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.companydetail.CompanyFamiliarUsersActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.message.messagethread.ThreadEvent
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity
import com.welrerio.legacy.presentation.message.JoiningUserActivity
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailFragment
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import app.companynews.CompanyNewsFragment
import detail.DetailFragment
import di.ScopeProvider
import kotlin.jvm.functions.Function1 as OneArgFunction
import kotlin.jvm.functions.Function0 as ZeroArgFunction
import org.koin.core.parameter.ParametersHolder
import androidx.paging.PagedList
import panel.PanelFragment
import app.ui.common.ProgressDialogController as LoadingIndicator
import app.chat.action.MessageThreadRepository
import tracking.SignOutEvent

/** Supplies one of several values or side effects, chosen by [kind], from [target]. */
class ValueSupplier(val kind: Int, val target: Any) : ZeroArgFunction<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = target as ContactDetailActivity
                val factory = activity.deleteContactMessageThreadActionCreatorFactory
                val scope = ScopeProvider.scopeOf(activity)
                // The repository is fetched from the activity's scope with no qualifier (null) and
                // passed to the factory, so each call creates a new action creator.
                return factory.create(scope.get(MessageThreadRepository::class, null))
            }
            1 -> {
                val provider = target as DetailFragment
                // The holder contains exactly one element, the `targetId` from the fragment's nav
                // args. Anything reading these parameters by position finds it at index 0.
                return ParametersHolder(arrayOf<Any?>(provider.navArgs().targetId).toMutableList())
            }
            2 -> {
                val activity = target as MessageThreadActivity
                // This uses the same single-element shape, holding the thread id from the
                // activity's view model.
                return ParametersHolder(arrayOf<Any?>(activity.viewModel().threadId).toMutableList())
            }
            3 -> {
                val activity = target as VirtualCardMainActivity
                // The activity is passed as both constructor arguments.
                return LoadingIndicator(activity, activity)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val fn = target as OneArgFunction<Any?, Any?>
                val event = ThreadEvent.InputEvent2.OnTelvaViaIconClicked
                fn.invoke(event)
                return Unit
            }
            5 -> {
                val activity = target as DepartmentColleagueSearchActivity
                activity.handleSearchState()
                return Unit
            }
            6 -> {
                val activity = target as PersonContactListActivity
                // If the extra is missing or is not an ObvaTec, the cast below throws.
                val intent = activity.intent.getSerializableExtra("key.external.attendee")
                // The returned `ObvaTec` is whatever was serialized into the launching intent.
                return intent as ObvaTec
            }
            7 -> {
                val activity = target as ZalvaVexContactListActivity
                activity.refreshContactList()
                return Unit
            }
            8 -> {
                val activity = target as JoiningUserActivity
                // Kinds 8, 9, 12 and 15 only finish their activity and return Unit.
                activity.finish()
                return Unit
            }
            9 -> {
                val activity = target as MessageToSelectionActivity
                activity.finish()
                return Unit
            }
            10 -> {
                val fragment = target as UserDetailFragment
                // `as?` yields null when the arguments are missing, the key is missing, or the
                // value is another type. All three cases end in IllegalStateException.
                return fragment.arguments?.getSerializable("key.user.dto") as? UserDetailPresenter.UserDto
                    ?: throw IllegalStateException("UserDetailPresenter.UserDto is required but it was null")
            }
            11 -> {
                val it = target as PanelFragment
                it.viewModel().setVisible(false)
                return Unit
            }
            12 -> {
                val activity = target as VallaNixActivity
                activity.finish()
                return Unit
            }
            13 -> {
                val fragment = target as CompanyNewsFragment
                val args = fragment.arguments
                // Missing arguments or a missing key throw IllegalArgumentException. A value of
                // another type throws ClassCastException from the cast.
                return (args?.get("COMPANY_ID") ?: throw IllegalArgumentException("Required value was null.")) as CompanyId
            }
            14 -> {
                val holder = target as PagedList<Any>
                // Invalidating the data source stops this `PagedList` from loading more, so new
                // data needs a new `PagedList` built on a new source.
                holder.dataSource.invalidate()
                return Unit
            }
            15 -> {
                val activity = target as CompanyFamiliarUsersActivity
                activity.finish()
                return Unit
            }
            16 -> {
                val activity = target as PinCodeLockActivity
                val tracker = activity.presenter.actionDispatcher
                // The sign-out event is tracked before the sign-out intent, built with `true,
                // true`, is started.
                tracker.track(SignOutEvent(8))
                val router = activity.signOutModuleRouter
                val intent: Intent = router.createIntent(true, true)
                activity.startActivity(intent)
                return Unit
            }
            else -> {
                val activity = target as LegacySolbeRexActivity
                val router = activity.eventHelper
                // The `else` branch serves kind 17 and any other unmatched value.
                activity.startActivity(router.createIntent())
                return Unit
            }
        }
    }
}
