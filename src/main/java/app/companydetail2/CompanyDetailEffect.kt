/*
 * Suspending function object that, when run, calls execute on the latest-contacts action creator
 * with its stored company id and ignores the given scope.
 */
package app.companydetail2

import com.welrerio.domain.entity.CompanyId
import companydetail.flux.FetchCompanyLatestContactsActionCreator
import kotlinx.coroutines.CoroutineScope

public class CompanyDetailEffect(
    public val repository: FetchCompanyLatestContactsActionCreator,
    public val companyId: CompanyId
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        repository.execute(this.companyId)
    }
}
