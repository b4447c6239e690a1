package app.contactlist.followingkmp

import app.following.flux.CompanyContactTabAction
import com.welrerio.domain.entity.CompanyId

internal class CompanyLoadCoroutine(
    private val fragment: KmpFollowingContactListFragment,
    private val companyId: CompanyId
) {
    suspend operator fun invoke() {
        // The company is dispatched before the company list loads again.
        val model = fragment.draftStore.value
        model.tabStore.dispatch(CompanyContactTabAction(companyId))
        fragment.companyLoader.load()
    }
    }
