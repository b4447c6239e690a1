/*
 * Suspending callable that passes its fixed company id to
 * InitialLoadCompanyBizCardsActionCreator.execute and suspends until that call returns.
 */
package app.companydetail2

import com.welrerio.domain.entity.CompanyId
import companydetail.flux.InitialLoadCompanyBizCardsActionCreator

class CompanyDetailActionCoroutine(
    private val initialLoadCompanyBizCardsActionCreator: InitialLoadCompanyBizCardsActionCreator,
    private val companyId: CompanyId
) {
    suspend operator fun invoke() {
        initialLoadCompanyBizCardsActionCreator.execute(companyId)
    }
}
