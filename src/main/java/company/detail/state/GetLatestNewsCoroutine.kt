/*
 * Fetches the first page of personnel, internal and company news for one company at the same time
 * and folds the three responses into one CompanyNewsResult. A success carries the first item of
 * each list, which is null when that list is empty.
 */
package company.detail.state

import app.navigation2.PageNumber
import app.state.CompanyNewsResult as CompanyNewsState
import app.state.LatestNewsState
import app.state.PersonnelNewsState
import com.welrerio.domain.entity.CompanyId
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// 在协程中执行获取最新新闻的请求，等到所有异步请求完成后返回对应的结果
suspend fun getLatestNewsCoroutine(useCase: CompanyDetailLoader, companyId: CompanyId): CompanyNewsResult =
    coroutineScope {
        val companyV2RemoteDataSource = useCase.companyRepository.companyV2RemoteDataSource
        // All three async requests start before any await, so they run in parallel inside
        // coroutineScope; if one throws, the scope cancels the others and rethrows.
        val personnelNews = async {
            companyV2RemoteDataSource.getPersonnelNews(companyId, PageNumber(1))
        }
        val internalNews = async {
            companyV2RemoteDataSource.getInternalNews(companyId, PageNumber(1))
        }
        val companyNews = async {
            companyV2RemoteDataSource.getCompanyNews(companyId, PageNumber(1))
        }

        val result1 = personnelNews.await()
        val result2 = internalNews.await()
        val result3 = companyNews.await()
        when {
            // Success requires all three results to succeed; any other combination falls to the
            // inner when, which looks only at the personnel result.
            result1 is PersonnelNewsState.Success && result2 is LatestNewsState.Success && result3 is CompanyNewsState.Success -> {
                CompanyNewsResult.Success(
                    personnelNews = result1.response.items.firstOrNull(),
                    internalNews = result2.response.items.firstOrNull(),
                    companyNews = result3.response.items.firstOrNull()
                )
            }
            else -> when (result1) {
                // Example: a personnel Success with failed internal news skips the outer Success
                // branch and yields Empty, while a personnel NetworkError yields Loading whatever
                // the others returned.
                PersonnelNewsState.Idle,
                PersonnelNewsState.Loading,
                PersonnelNewsState.Refreshing,
                PersonnelNewsState.Error,
                PersonnelNewsState.Cancelled,
                PersonnelNewsState.Unknown,
                PersonnelNewsState.NotFound,
                PersonnelNewsState.Unauthorized,
                PersonnelNewsState.Forbidden,
                PersonnelNewsState.NetworkError,
                PersonnelNewsState.ServerError -> CompanyNewsResult.Loading
                PersonnelNewsState.Empty,
                PersonnelNewsState.NoContent,
                PersonnelNewsState.NoPermission,
                is PersonnelNewsState.Success -> CompanyNewsResult.Empty
            }
        }
    }
