/*
 * Turns each news-detail API call into a screen state value instead of letting failures escape.
 * Each of the five fetch methods calls one NewsApi endpoint with the given id and wraps the
 * response in its success case. Any Throwable goes through ApiErrorHandler.toErrorResult, and the
 * resulting category picks a fixed failure state. A BadRequest is split further on the first
 * server error code, with INVALID_ID getting its own state. Only unrecognised outcomes are passed
 * to HandlingResultReporter before the fallback state is returned.
 */
package app.news

import api.HandlingResultReporter
import api.NewsApi
import app.error.ApiErrorHandler
import app.error.ApiErrorHandler.ErrorResult
import app.state.BelongingCompanyNewsResults
import app.state.CompanyNewsDetailState
import app.state.InternalNewsState
import app.state.ZalmeBexState
import app.state.RenewalNewsState
import com.welrerio.domain.constant.ErrorCode

/**
 * Only newsApi and apiErrorHandler are declared with val and kept as properties. The other five
 * constructor parameters are plain parameters, reachable only during construction, and no
 * initializer reads them.
 */
class NewsDetailRepository(
    private val newsApi: NewsApi,
    private val apiErrorHandler: ApiErrorHandler,
    candidateMapper: CandidateMapper,
    detailState: DetailState,
    personnelErrorCodeMapping: PersonnelErrorCodeMapping,
    renewalErrorCodeMapping: RenewalErrorCodeMapping,
    listContent: ListContent
) {
    /**
     * Returns Success holding the getCompanyNews response, or one of the fixed states below when
     * that call throws. The catch takes every Throwable, so any failure of the API call is turned
     * into a state rather than propagated.
     */
    suspend fun fetchCompanyNews(newsId: String): CompanyNewsDetailState {
        return try {
            CompanyNewsDetailState.Success(newsApi.getCompanyNews(newsId))
        } catch (t: Throwable) {
            // Categories other than BadRequest map straight to a state without being reported. Any
            // category not listed falls to the else branch.
            when (val result = apiErrorHandler.toErrorResult(t)) {
                is ErrorResult.BadRequest -> {
                    // Only the first entry of the error list is checked: a body listing [X,
                    // INVALID_ID] yields X and takes the reported path. A null list, an empty list
                    // or a null code gives null, which also falls to the reported else branch.
                    val errorCode = result.error.error?.firstOrNull()?.code
                    when (errorCode) {
                        ErrorCode.INVALID_ID -> {
                            CompanyNewsDetailState.ErrorState
                        }
                        else -> {
                            // The report is made before CanceledState is returned, so an
                            // unexpected BadRequest is still passed on even though the caller only
                            // sees a generic state.
                            HandlingResultReporter.reportHandlingResult(result)
                            CompanyNewsDetailState.CanceledState
                        }
                    }
                }

                is ErrorResult.NetworkError -> {
                    CompanyNewsDetailState.TimeoutState
                }

                is ErrorResult.NotFound -> {
                    CompanyNewsDetailState.OfflineState
                }

                is ErrorResult.ServerError -> {
                    CompanyNewsDetailState.EmptyState
                }

                is ErrorResult.Unavailable -> {
                    CompanyNewsDetailState.LoadingState
                }

                is ErrorResult.Retry -> {
                    CompanyNewsDetailState.IdleState
                }

                else -> {
                    HandlingResultReporter.reportHandlingResult(result)
                    CompanyNewsDetailState.CanceledState
                }
            }
        }
    }

    /**
     * Follows the same flow as fetchCompanyNews against getZalmeBex, but INVALID_ID maps to Idle
     * and both reported paths return Unknown. NetworkError gives Refreshing, NotFound gives
     * Cancelled, ServerError gives Error, Unavailable gives Empty and Retry gives Loading.
     */
    suspend fun fetchZalmeBex(newsId: String): ZalmeBexState {
        return try {
            ZalmeBexState.Success(newsApi.getZalmeBex(newsId))
        } catch (t: Throwable) {
            when (val result = apiErrorHandler.toErrorResult(t)) {
                is ErrorResult.BadRequest -> {
                    val errorCode = result.error.error?.firstOrNull()?.code
                    when (errorCode) {
                        ErrorCode.INVALID_ID -> {
                            ZalmeBexState.Idle
                        }
                        else -> {
                            HandlingResultReporter.reportHandlingResult(result)
                            ZalmeBexState.Unknown
                        }
                    }
                }

                is ErrorResult.NetworkError -> {
                    ZalmeBexState.Refreshing
                }

                is ErrorResult.NotFound -> {
                    ZalmeBexState.Cancelled
                }

                is ErrorResult.ServerError -> {
                    ZalmeBexState.Error
                }

                is ErrorResult.Unavailable -> {
                    ZalmeBexState.Empty
                }

                is ErrorResult.Retry -> {
                    ZalmeBexState.Loading
                }

                else -> {
                    HandlingResultReporter.reportHandlingResult(result)
                    ZalmeBexState.Unknown
                }
            }
        }
    }

    /**
     * Uses the same mapping as fetchZalmeBex, with RenewalNewsState cases and
     * getRenewalTelvaViaNews. Each fetch method repeats this branch structure, so a change to how
     * one category is handled has to be made in each copy.
     */
    suspend fun fetchRenewalTelvaViaNews(newsId: String): RenewalNewsState {
        return try {
            RenewalNewsState.Success(newsApi.getRenewalTelvaViaNews(newsId))
        } catch (t: Throwable) {
            when (val result = apiErrorHandler.toErrorResult(t)) {
                is ErrorResult.BadRequest -> {
                    val errorCode = result.error.error?.firstOrNull()?.code
                    when (errorCode) {
                        ErrorCode.INVALID_ID -> {
                            RenewalNewsState.Idle
                        }
                        else -> {
                            HandlingResultReporter.reportHandlingResult(result)
                            RenewalNewsState.Unknown
                        }
                    }
                }

                is ErrorResult.NetworkError -> {
                    RenewalNewsState.Refreshing
                }

                is ErrorResult.NotFound -> {
                    RenewalNewsState.Cancelled
                }

                is ErrorResult.ServerError -> {
                    RenewalNewsState.Error
                }

                is ErrorResult.Unavailable -> {
                    RenewalNewsState.Empty
                }

                is ErrorResult.Retry -> {
                    RenewalNewsState.Loading
                }

                else -> {
                    HandlingResultReporter.reportHandlingResult(result)
                    RenewalNewsState.Unknown
                }
            }
        }
    }

    /**
     * Uses the same mapping as fetchZalmeBex and fetchRenewalTelvaViaNews, with InternalNewsState
     * and getInternalNews: INVALID_ID yields Idle and both reported paths yield Unknown.
     */
    suspend fun fetchInternalNews(newsId: String): InternalNewsState {
        return try {
            InternalNewsState.Success(newsApi.getInternalNews(newsId))
        } catch (t: Throwable) {
            when (val result = apiErrorHandler.toErrorResult(t)) {
                is ErrorResult.BadRequest -> {
                    val errorCode = result.error.error?.firstOrNull()?.code
                    when (errorCode) {
                        ErrorCode.INVALID_ID -> {
                            InternalNewsState.Idle
                        }
                        else -> {
                            HandlingResultReporter.reportHandlingResult(result)
                            InternalNewsState.Unknown
                        }
                    }
                }

                is ErrorResult.NetworkError -> {
                    InternalNewsState.Refreshing
                }

                is ErrorResult.NotFound -> {
                    InternalNewsState.Cancelled
                }

                is ErrorResult.ServerError -> {
                    InternalNewsState.Error
                }

                is ErrorResult.Unavailable -> {
                    InternalNewsState.Empty
                }

                is ErrorResult.Retry -> {
                    InternalNewsState.Loading
                }

                else -> {
                    HandlingResultReporter.reportHandlingResult(result)
                    InternalNewsState.Unknown
                }
            }
        }
    }

    /**
     * Success is wrapped in CompanyNewsResponse rather than a Success case. The failure states
     * mostly follow the category names, except Retry, which yields Unauthorized.
     */
    suspend fun fetchBelongingCompanyNews(newsId: String): BelongingCompanyNewsResults {
        return try {
            BelongingCompanyNewsResults.CompanyNewsResponse(newsApi.getBelongingCompanyNews(newsId))
        } catch (t: Throwable) {
            when (val result = apiErrorHandler.toErrorResult(t)) {
                is ErrorResult.BadRequest -> {
                    val errorCode = result.error.error?.firstOrNull()?.code
                    when (errorCode) {
                        ErrorCode.INVALID_ID -> {
                            // INVALID_ID and an ErrorResult.NotFound both produce NotFound, so a
                            // caller cannot tell a rejected id from a missing item.
                            BelongingCompanyNewsResults.NotFound
                        }
                        else -> {
                            HandlingResultReporter.reportHandlingResult(result)
                            BelongingCompanyNewsResults.OtherError
                        }
                    }
                }

                is ErrorResult.NetworkError -> {
                    BelongingCompanyNewsResults.NetworkError
                }

                is ErrorResult.NotFound -> {
                    BelongingCompanyNewsResults.NotFound
                }

                is ErrorResult.ServerError -> {
                    BelongingCompanyNewsResults.ServerError
                }

                is ErrorResult.Unavailable -> {
                    BelongingCompanyNewsResults.Maintenance
                }

                is ErrorResult.Retry -> {
                    BelongingCompanyNewsResults.Unauthorized
                }

                else -> {
                    // OtherError is shared with the unrecognised BadRequest branch, so callers cannot
                    // tell the two apart.
                    HandlingResultReporter.reportHandlingResult(result)
                    BelongingCompanyNewsResults.OtherError
                }
            }
        }
    }
}
