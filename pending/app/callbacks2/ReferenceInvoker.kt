/*
 * Runs one of several bound method calls, with the receiver held by FunctionReferenceImpl and the
 * integer kind choosing the call inside invoke. The general constructor takes kind directly. The
 * two narrow constructors fix the reference metadata and set kind to 3 for a NetworkErrorItemView
 * and to 2 for a DismissCompanyFollowTooltipActionCreator. Every call returns Unit, so the object
 * can stand wherever a () -> Any is expected.
 */
package app.callbacks2

import app.callbacks4.UserListFragment
import com.welrerio.domain.constant.VisibilityStatus
import companydetail.flux.CompanyFollowTooltipAction
import companydetail.flux.DismissCompanyFollowTooltipActionCreator
import kotlin.jvm.internal.FunctionReferenceImpl
import prefs.saveBoolean
import timeline.NetworkErrorItemView

// Bound method reference; `kind` selects which referenced method runs.
class ReferenceInvoker : FunctionReferenceImpl, () -> Any {
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    constructor(receiver: Any?) : super(
        0,
        receiver,
        NetworkErrorItemView::class.java,
        "showNetworkErrorItem",
        "showNetworkErrorItem()V",
        0
    ) {
        kind = 3
    }

    constructor(actionCreator: DismissCompanyFollowTooltipActionCreator) : super(
        0,
        actionCreator,
        DismissCompanyFollowTooltipActionCreator::class.java,
        "execute",
        "execute()V",
        0
    ) {
        kind = 2
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> (receiver as ItemMapper).reload()
            1 -> (receiver as UserListFragment).loadPage(0)
            2 -> {
                val actionCreator = receiver as DismissCompanyFollowTooltipActionCreator
                val status = VisibilityStatus.HIDDEN
                val preferences = actionCreator.coachMarkRepository.localDataSource.preferences
                // The status is fixed to HIDDEN, so visible is always false: the stored coach-mark
                // flag is cleared before the dismissal action is dispatched.
                val visible = status == VisibilityStatus.VISIBLE
                preferences.sharedPreferences.saveBoolean("KEY_IS_COMPANY_FOLLOW_COACH_MARK_VISIBLE", visible)
                actionCreator.dispatcher.dispatch(CompanyFollowTooltipAction.DISMISSED)
            }
            else -> (receiver as NetworkErrorItemView).showNetworkErrorItem()
        }
        return Unit
    }
}
