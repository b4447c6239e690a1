/*
 * Builds an unchecked exception for an ApiErrorPayload that was not handled, with a message naming
 * the payload case, the origin's class and the underlying error.
 */
package com.welrerio.flux.core.network

/**
 * Api errorの未処理を伝えるための例外クラス。
 */
class UnexpectedApiErrorException(apiErrorPayload: ApiErrorPayload) :
    RuntimeException(describe(apiErrorPayload)) {

    companion object {
        private fun describe(payload: ApiErrorPayload): String {
            val originalType = payload.javaClass.simpleName
            val fromType = payload.from::class.java.simpleName
            // The when is exhaustive over the sealed cases, so adding a case stops compilation
            // here until it is mapped.
            val errorMessage = when (payload) {
                is ApiErrorPayload.BadRequestError -> payload.error
                is ApiErrorPayload.UnauthorizedError -> payload.error
                is ApiErrorPayload.PaymentRequiredError -> payload.error
                is ApiErrorPayload.ForbiddenError -> payload.error
                is ApiErrorPayload.NotFoundError -> payload.error
                is ApiErrorPayload.InternalServerError -> payload.error
                is ApiErrorPayload.HttpUnavailableError -> payload.error
                is ApiErrorPayload.UnknownError -> payload.cause
                is ApiErrorPayload.NetworkError -> payload.cause
            }
            // A NotFoundError from a store of class HomeStore gives "payload: NotFoundError, from:
            // HomeStore, error: " followed by the ApiError's toString.
            return "payload: $originalType, from: $fromType, error: $errorMessage"
        }
    }
}
