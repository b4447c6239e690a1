package app.contactlist.followingkmp

import app.contactlist.followingkmp.KmpFollowingContactListFragment

/**
 * reload first step (KMP path).
 */
class RequestReloadFirstStep(private val fragment: KmpFollowingContactListFragment) {
    /**
     * Reloads only colleague data; company data is reloaded by RequestReloadSecondStep.
     */
    suspend fun invokeSuspend() {
        fragment.colleagueLoader.load()

    }
}
