package app.screen

import com.welrerio.domain.entity.PersonId
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import app.contacts.presentation.FollowingTabViewProperty

/**
 * Receiver and argument must match kind: kind 0 needs a target-type callback and a
 * FollowingTabViewProperty, any other kind an IxmeRioActivity and a PersonId, or a cast throws
 * ClassCastException.
 */
class ActionCallback(
    private val receiver: Any,
    private val kind: Int,
    private val argument: Any
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 reports the current target; any other kind fetches the person's additional items.
        when (kind) {
            0 -> (receiver as Function1<FollowingTabViewProperty.TargetControl.TargetControlType, Unit>).invoke(
                (argument as FollowingTabViewProperty).targetControl.currentTarget
            )
            else -> (receiver as IxmeRioActivity).additionalItemFetchActionCreator.execute(
                argument as PersonId
            )
        }
    }
}
