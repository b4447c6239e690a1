/*
 * Exchanges an ExchangeCode for an EightExchangeToken through the API. Every outcome except
 * coroutine cancellation becomes an ExchangeTokenResult, so callers branch on the result instead
 * of catching exceptions.
 */
package app.dorviria.token

import app.exchange.ExchangeCode
import com.welrerio.data.network.MyDorviRiaApi
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class EightExchangeTokenConverter(
    private val api: MyDorviRiaApi
) {

    /**
     * Throws only on cancellation: every other outcome becomes a result.
     */
    suspend fun convertToEightExchangeToken(code: ExchangeCode): ExchangeTokenResult {
        try {
            // Only the string value code.code is placed in the request object.
            val result = api.postEightExchangeTokens(MyDorviRiaApi.EightExchangeTokensPostRequest(code.code))
            // A successful response with no body throws IOException, which the first catch turns
            // into NetworkError.
            if (result.isSuccessful) {
                return ExchangeTokenResult.Success(
                    EightExchangeToken((result.body() ?: throw IOException("Unexpected response")).eightExchangeToken)
                )
            }
            // Only 404 and 500 are reported with the code; other statuses are unknown errors.
            return when (result.code()) {
                404 -> {
                    ExchangeTokenResult.NotFound(code)
                }
                500 -> {
                    ExchangeTokenResult.ServerError(code)
                }
                else -> ExchangeTokenResult.UnknownError()
            }
        } catch (cause: IOException) {
            return ExchangeTokenResult.NetworkError(cause)
        } catch (cause: CancellationException) {
            // Rethrown so cancellation propagates. Without this branch, the Throwable catch below
            // would swallow it as UnknownError.
            throw cause
        } catch (cause: Throwable) {
            // Any other failure keeps its cause, unlike the unhandled-status branch, which has
            // none.
            return ExchangeTokenResult.UnknownError(cause)
        }
    }
}
