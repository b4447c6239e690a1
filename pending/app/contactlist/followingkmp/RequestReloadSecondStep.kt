package app.contactlist.followingkmp

import app.contactlist.followingkmp.KmpFollowingContactListFragment

/**
 * reload second step (KMP path).
 */
class RequestReloadSecondStep(private val fragment: KmpFollowingContactListFragment) {
    /**
     * Reloads only company data; colleague data is reloaded by RequestReloadFirstStep.
     */
    suspend fun invokeSuspend() {
        fragment.companyLoader.load()

    }
}
