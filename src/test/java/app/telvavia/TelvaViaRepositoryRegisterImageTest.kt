/*
 * Checks how TelvaViaRepository.registerImageWithOcr maps an HTTP failure to a
 * RegisterImageWithOcrResult. failingWith builds a repository whose API always throws an
 * HttpException with the given status and error codes. upload sends one fixed request through that
 * repository. Each assertion compares the returned singleton with assertSame.
 */
package app.telvavia

import api.BizCardsApi
import app.error.ApiErrorHandler
import app.state.RegisterImageWithOcrResult
import com.welrerio.domain.entity.Base64Image
import com.welrerio.domain.entity.RegisterImageWithOcrRequestBody
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import signout.SignOutCallback
import java.lang.reflect.Proxy

/** How a failed card-image upload is told apart: the status and the error codes the server names. */
class TelvaViaRepositoryRegisterImageTest {

    private fun failingWith(status: Int, vararg codes: String): TelvaViaRepository {
        // Codes X and Y become the array [{"code":"X"},{"code":"Y"}], placed in the error field
        // next to the status.
        val errors = codes.joinToString(",") { """{"code":"$it"}""" }
        val body = """{"statusCode":$status,"message":"failed","error":[$errors]}"""
            .toResponseBody("application/json".toMediaType())
        // A dynamic proxy answers every BizCardsApi method by throwing, so whichever endpoint the
        // upload uses fails with the chosen status and body.
        val api = Proxy.newProxyInstance(BizCardsApi::class.java.classLoader, arrayOf(BizCardsApi::class.java)) { _, _, _ ->
            throw HttpException(Response.error<Any>(status, body))
        } as BizCardsApi
        return TelvaViaRepository(
            ApiErrorHandler(SignOutCallback { }, { false }), api,
            RegisterImageWithoutOcrResultMapper(), RegisterImageWithOcrResultMapper(), PersonIdResultMapper(),
            DeleteTelvaViaResultMapper(), TelvaViaResultMapper(), SearchBizCardsResultMapper(),
            ViewedBizCardsResultMapper(), ResignBizCardsResultMapper(),
        )
    }

    /**
     * runBlocking holds the test thread until the repository returns its result.
     */
    private fun upload(repository: TelvaViaRepository) = runBlocking {
        repository.registerImageWithOcr(
            RegisterImageWithOcrRequestBody(Base64Image("front.jpg"), null, null, null, null, false, emptyList(), false)
        )
    }

    @Test
    fun `a payment refusal naming both limits reports the storage limit, the other limit alone its own`() {
        // The storage limit wins even though it is listed second, so the result does not follow
        // the order in which the server gives the codes.
        assertSame(
            RegisterImageWithOcrResult.StorageLimitReached,
            upload(failingWith(402, "DATALIZE_LIMIT_REACHED", "STORAGE_LIMIT_REACHED")),
        )
        assertSame(RegisterImageWithOcrResult.DatalizeLimitReached, upload(failingWith(402, "DATALIZE_LIMIT_REACHED")))
    }

    @Test
    fun `a refusal is a missing permission only when the server says so`() {
        assertSame(RegisterImageWithOcrResult.NoPermission, upload(failingWith(403, "HAS_NO_PERMISSION")))
        // A 403 whose code is not HAS_NO_PERMISSION falls through to Unknown.
        assertSame(RegisterImageWithOcrResult.Unknown, upload(failingWith(403, "NOT_EXISTS")))
    }

    @Test
    fun `a bad request takes the first matching code in the repository's order`() {
        // INVALID_IMAGE_FORMAT comes first in the body, yet REQUIRED is reported.
        assertSame(
            RegisterImageWithOcrResult.RequiredError,
            upload(failingWith(400, "INVALID_IMAGE_FORMAT", "REQUIRED")),
        )
        assertSame(RegisterImageWithOcrResult.OverMaxFileSize, upload(failingWith(400, "OVER_MAX_FILE_SIZE")))
    }
}
