package app.contactlist.followingkmp

import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.TargetControl.TargetControlType

internal class FollowUpdateCoroutine(
    private val fragment: KmpFollowingContactListFragment,
    private val targetType: FollowingTabViewProperty.TargetControl.TargetControlType
) {
    suspend operator fun invoke() {
        // Colleague follow state is kept in userFilterStore and company follow state in
        // screenStateStore. Both get true here, and UnfollowUpdateCoroutine passes false to the
        // same stores.
        when (targetType) {
                is TargetControlType.ColleagueTarget -> {
                    val dependency = fragment.userFilterStore.value
                    dependency.update(true)
                }
                is TargetControlType.CompanyTarget -> {
                    val dependency = fragment.screenStateStore.value
                    dependency.update(true)
                }
        }
    }
    }
