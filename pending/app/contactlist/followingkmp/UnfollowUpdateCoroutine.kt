package app.contactlist.followingkmp

import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.TargetControl.TargetControlType

internal class UnfollowUpdateCoroutine(
    private val fragment: KmpFollowingContactListFragment,
    private val targetType: FollowingTabViewProperty.TargetControl.TargetControlType
) {
    suspend operator fun invoke() {
        // The store for each target type must match FollowUpdateCoroutine. Otherwise follow and
        // unfollow would change different state for the same target.
        when (targetType) {
                is TargetControlType.ColleagueTarget -> {
                    val dependency = fragment.userFilterStore.value
                    dependency.update(false)
                }
                is TargetControlType.CompanyTarget -> {
                    val dependency = fragment.screenStateStore.value
                    dependency.update(false)
                }
        }
    }
    }
