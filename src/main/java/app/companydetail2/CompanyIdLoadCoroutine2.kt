/*
 * Suspend function object that asks GetCompanyBizCardsCountActionCreator to execute for the stored
 * company id, so it can be launched wherever a suspend (CoroutineScope) block is expected.
 */
package app.companydetail2

import com.welrerio.domain.entity.CompanyId
import companydetail.flux.GetCompanyBizCardsCountActionCreator
import kotlinx.coroutines.CoroutineScope

class CompanyIdLoadCoroutine2(
    private val repository: GetCompanyBizCardsCountActionCreator,
    private val companyId: CompanyId
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.execute(companyId)
    }
}
