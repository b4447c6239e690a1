/*
 * Suspending callable that hands its fixed company id to
 * GetCompanyBizCardsCountActionCreator.execute, suspending until execute returns.
 */
package app.companydetail2

import com.welrerio.domain.entity.CompanyId
import companydetail.flux.GetCompanyBizCardsCountActionCreator

class CompanyFollowCoroutine(
    private val getCompanyBizCardsCountActionCreator: GetCompanyBizCardsCountActionCreator,
    private val companyId: CompanyId
) {
    suspend operator fun invoke() {
        getCompanyBizCardsCountActionCreator.execute(companyId)
    }
}
