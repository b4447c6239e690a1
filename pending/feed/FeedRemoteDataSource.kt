/*
 * Fetches one page of feed items by cursor and turns any thrown failure into a Response value, so
 * callers get a result instead of an exception. ApiErrorHandler first sorts each failure into an
 * ErrorResult. Retry, unavailable, network and server errors map to their own Response states and
 * are not reported. Most other cases go to HandlingResultReporter and come back as
 * Response.Handled.
 */
package feed

import app.error.ApiErrorHandler
import app.state.Response
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.LegacyPagedItems
import api.FeedApi
import app.error.ApiErrorHandler.ErrorResult
import api.HandlingResultReporter

internal class FeedRemoteDataSource(
    private val apiErrorHandler: ApiErrorHandler,
    private val feedApi: FeedApi,
) {

    suspend fun getFeedItems(cursor: String?): Response<LegacyPagedItems> {
        return try {
            // The cursor, which may be null, is passed to getFeeds unchanged.
            val dto = feedApi.getFeeds(cursor)
            Response.Success(dto)
        } catch (t: Throwable) {
            // This when gives the return value and has no else branch, so it must cover every
            // ErrorResult case; a new case there needs its own branch here.
            when (val result = apiErrorHandler.toErrorResult(t)) {
                is ErrorResult.Forbidden -> {
                    HandlingResultReporter.reportHandlingResult(result)
                    Response.Handled
                }
                is ErrorResult.NotFound -> {
                    HandlingResultReporter.reportHandlingResult(result)
                    Response.Handled
                }
                is ErrorResult.Unauthorized -> {
                    HandlingResultReporter.reportHandlingResult(result)
                    Response.Handled
                }
                is ErrorResult.Retry -> Response.Retry
                is ErrorResult.Unavailable -> Response.Unavailable
                is ErrorResult.NetworkError -> Response.NetworkError
                is ErrorResult.ServerError -> Response.ServerError
                is ErrorResult.Unknown -> {
                    HandlingResultReporter.reportHandlingResult(result)
                    Response.Handled
                }
                is ErrorResult.Ignored -> {
                    HandlingResultReporter.reportHandlingResult(result)
                    Response.Handled
                }
                is ErrorResult.Cancelled -> {
                    HandlingResultReporter.reportHandlingResult(result)
                    Response.Handled
                }
                is ErrorResult.BadRequest -> {
                    // Only the first reported error code is checked for a rejected cursor.
                    val code = result.error.error?.firstOrNull()?.code
                    // If the error list is null or empty, code is null and the request takes the
                    // reported Handled branch.
                    if (code == ErrorCode.INVALID_CURSOR) {
                        // Unlike other bad requests, a rejected cursor is not reported.
                        Response.InvalidCursor
                    } else {
                        HandlingResultReporter.reportHandlingResult(result)
                        Response.Handled
                    }
                }

                is ErrorResult.PaymentRequired -> {
                    HandlingResultReporter.reportHandlingResult(
                        result
                    )
                    Response.Handled
                }
            }
        }
    }
}
