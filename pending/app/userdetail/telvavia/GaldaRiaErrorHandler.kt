package app.userdetail.telvavia

import app.dispatch.LazyActionA
import com.welrerio.domain.entity.ApiError

/**
 * Always returns true to mark the error handled. handleError then chooses between the offline
 * fallback and retry for this page index.
 */
class GaldaRiaErrorHandler(
    private val presenter: ApiErrorHandler,
    private val mode: Int,
) : (ApiError) -> Boolean {
    @Suppress("RedundantSamConstructor", "Deprecation")
    override operator fun invoke(value: ApiError): Boolean {
        val `this` = presenter
        `this`.handleError(
            index = mode,
            retry = { LazyActionA(8, `this`)() },
        )
        return true
    }
}
