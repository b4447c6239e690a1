/*
 * Turns a non-2xx Retrofit response into an HttpException; handle is only an alias for
 * checkResponse.
 */
package api

import retrofit2.HttpException
import retrofit2.Response

object ApiResponseHandler {

    fun checkResponse(response: Response<*>) {
        if (!response.raw().isSuccessful) {
            throw HttpException(response)
        }
    }

    fun handle(response: Response<*>) = checkResponse(response)
}
