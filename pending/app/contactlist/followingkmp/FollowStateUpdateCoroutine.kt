package app.contactlist.followingkmp

import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.TargetControl.TargetControlType
import app.contacts.following.FollowingTabState

internal class FollowStateUpdateCoroutine(
    private val fragment: KmpFollowingContactListFragment,
    private val targetType: FollowingTabViewProperty.TargetControl.TargetControlType
) {
    /**
     * This when has no else, so a new TargetControlType needs its own ContactTarget
     * here.
     */
    suspend operator fun invoke() {
        fragment.sideEffectStore.value.update(
            when (targetType) {
                TargetControlType.ColleagueTarget -> FollowingTabState.ContactTarget.Colleague
                TargetControlType.CompanyTarget -> FollowingTabState.ContactTarget.Company
            }
        )
    }
    }
