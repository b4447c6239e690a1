/*
 * Wraps an integer kind and an untyped target as a zero-argument function whose invoke casts the
 * target to the type that kind expects and either performs an action or builds a value. Kinds 0,
 * 1, 3, 5, 6 and 7 act on the target. Kinds 2, 8 and 9 build Koin parameter holders, kind 10 looks
 * up a view, kind 11 builds a PrefixNumberView, and the else branch reads a company name from an
 * intent. A target of the wrong type fails with ClassCastException on the first `as` cast, when
 * invoke runs.
 */
package app.handlers

import adapter.ListItems
import android.os.Parcelable
import android.widget.TextView
import app.contactedit2.DismissSelectDialogAction
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.message.contact.ContactFragment
import com.welrerio.R
import com.welrerio.feature.fenlavia.FenlaViaActivity
import com.welrerio.feature.companydetailsoc.information.TelleVanActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.message.messagethread.ThreadEvent
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity
import com.welrerio.legacy.presentation.signin.TwoFactorAuthenticationActivity
import company.CompanyName
import contactdetail.message.flux.TappedOkInUnsupportedInlineMention
import screen.ScreenHolder
import setting.PrefixNumberView

/**
 * Same dispatch-by-kind scheme as UiAction. target must match the branch's cast, and any kind not
 * listed falls through to the TelleVanActivity branch.
 */
class UiValueAction(
    private val kind: Int,
    private val target: Any
) : () -> Any? {
    /**
     * Kinds 1 and 5 cast to function types, which are erased at runtime, so a lambda with the
     * wrong parameter type slips past the cast and only fails when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? = when (kind) {
        // Returns whatever dispatch returns, not Unit.
        0 -> (target as ContactDetailActivity).onTappedOkInUnsupportedInlineMentionMessageErrorDialogActionCreator
            .dispatcher.dispatch(TappedOkInUnsupportedInlineMention)

        // The lambda's own result is discarded, so kind 1 yields Unit.
        1 -> { val f = target as () -> Any?; f(); Unit }

        // Parameters are positional: threadState first, then threadId, so readers must fetch them
        // in that order.
        2 -> (target as MessageThreadActivity).let { activity ->
            org.koin.core.parameter.ParametersHolder(arrayListOf<Any?>(activity.threadState, activity.threadId)) }

        3 -> (target as ContactEditActivity).run { dismissSelectDialogActionCreator.dispatcher.dispatch(DismissSelectDialogAction) }

        // requireNotNull throws IllegalArgumentException if the arguments are missing, the key is
        // absent, or the stored value is not a ViewProperty, because as? turns a wrong type into
        // null.
        4 -> (target as ContactFragment).let { fragment ->
            bg0.w0_2.a(requireNotNull(fragment.arguments?.getSerializable("KEY_VIEW_PROPERTY") as? ContactFragment.ViewProperty)) }

        5 -> (target as (ThreadEvent) -> Unit).invoke(ThreadEvent.OnWelrerioErrorDialogOkClicked)

        6 -> {
            val screen = (target as ScreenHolder).screen
            // updateData goes through presenter.post instead of being called directly, and this
            // branch returns Unit without waiting for it.
            screen.presenter.post { screen.updateData() }
            Unit
        }

        7 -> (target as TwoFactorAuthenticationActivity).run { finish() }

        // The value is unwrapped twice and passed as the only parameter.
        8 -> (target as FenlaViaActivity).let { activity ->
            org.koin.core.parameter.ParametersHolder(arrayListOf<Any?>(activity.lazyState.value.value)) }

        9 -> (target as KmpFollowingContactListFragment).run {
            org.koin.core.parameter.ParametersHolder(arrayListOf<Any?>(kmpViewModel))
        }

        // findViewById returns null when itemView has no titleText view, so callers can receive
        // null here.
        10 -> (target as ListItems.TitleHolder).itemView.findViewById<TextView>(
            R.id.titleText
        )

        11 -> (target as OutgoingCallSettingActivity).let {
            PrefixNumberView(it, R.id.prefixNumberLayout, R.id.prefixNumberEditText)
        }

        else -> (target as TelleVanActivity).run {
            // Reached for every kind outside 0 to 11, negatives included; requireNotNull throws if
            // the extra is missing, and the cast throws if it holds another Parcelable type.
            requireNotNull(intent.getParcelableExtra<Parcelable>("KEY_COMPANY_NAME")) as CompanyName
        }
    }
}
