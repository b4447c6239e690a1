package app.contactlist.followingkmp

import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.TargetControl.TargetControlType
import app.following.flux.FollowTargetChange

internal class FollowStateUpdateCoroutine(
    private val fragment: KmpFollowingContactListFragment,
    private val targetType: FollowingTabViewProperty.TargetControl.TargetControlType
) {
    /**
     * This when has no else, so a new TargetControlType needs its own FollowTargetChange action
     * here.
     */
    suspend operator fun invoke() {
        fragment.sideEffectStore.value.update(
            when (targetType) {
                TargetControlType.ColleagueTarget -> FollowTargetChange.Action.Colleague
                TargetControlType.CompanyTarget -> FollowTargetChange.Action.Company
            }
        )
    }
    }
