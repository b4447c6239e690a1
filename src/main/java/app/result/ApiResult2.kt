/*
 * Represents an outcome as either Success carrying a SystemMessage or one of six fixed ApiError2
 * objects, all under one sealed root.
 */
package app.result

import message.SystemMessage

sealed class ApiResult2 {

    data class Success(val messageBody: SystemMessage): ApiResult2()

    sealed class ApiError2: ApiResult2()

    data object BadRequest: ApiError2()

    data object NotFound: ApiError2()

    data object Forbidden: ApiError2()

    data object InternalServerError : ApiError2()

    data object UnexpectedError: ApiError2()

    data object NetworkError: ApiError2()

}
