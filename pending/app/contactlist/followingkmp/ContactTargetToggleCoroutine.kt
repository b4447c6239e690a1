package app.contactlist.followingkmp

import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.TargetControl.TargetControlType
import kotlinx.coroutines.coroutineScope

internal class ContactTargetToggleCoroutine(
    private val fragment: KmpFollowingContactListFragment,
    private val targetType: FollowingTabViewProperty.TargetControl.TargetControlType
) {
    suspend operator fun invoke() {
        // Colleague targets read searchStore and company targets read suggestStore. A store
        // holding another type throws ClassCastException before any work runs.
        when (targetType) {
                is TargetControlType.ColleagueTarget -> {
                    val dependency = fragment.searchStore.value
                    // invoke returns only after this coroutineScope and all of its children have
                    // completed.
                    coroutineScope { dependency.selectColleague() }
                }
                is TargetControlType.CompanyTarget -> {
                    val dependency = fragment.suggestStore.value
                    coroutineScope { dependency.selectCompany() }
                }
        }
    }
    }
