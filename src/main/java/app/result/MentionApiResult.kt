package app.result

import message.SystemMessage

sealed class MentionApiResult {

    data class Success(val messageBody: SystemMessage): MentionApiResult() {
        /** The saved message, under the name the contact message list reads it by. */
        val data: SystemMessage get() = messageBody
    }

    /** The saved message, under the name the contact message edit's save matches it by. */
    typealias Success2 = Success

    sealed class ApiError2: MentionApiResult()

    data object BadRequest: ApiError2()

    data object NotFound: ApiError2()

    data object Forbidden: ApiError2()

    data object InternalServerError : ApiError2()

    data object UnexpectedError: ApiError2()

    data object NetworkError: ApiError2()

    /**
     * Beyond ApiResult2's cases this adds UnsupportedInlineMentionMessage; this ApiError2 is a
     * separate type from ApiResult2.ApiError2.
     */
    data object UnsupportedInlineMentionMessage: ApiError2()

}
