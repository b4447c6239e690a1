/*
 * Retrofit service with one POST that trades a code for a token, using Moshi-mapped bodies. It
 * returns Response, so non-2xx replies do not throw, and callers must check isSuccessful and a
 * possibly null body.
 */
package com.welrerio.data.network

import androidx.annotation.Keep
import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MyDorviRiaApi {

    /**
     * 交換コードをもとに交換トークンを発行する
     */
    @POST("/welrerio_online_exchange/eight_exchange_tokens/")
    suspend fun postEightExchangeTokens(
        @Body body: EightExchangeTokensPostRequest
    ): Response<EightExchangeTokensPostResponse>

    @Keep
    data class EightExchangeTokensPostRequest(@Json(name = "exchange_code") val exchangeCode: String)

    @Keep
    data class EightExchangeTokensPostResponse(@Json(name = "eight_exchange_token") val eightExchangeToken: String)
}
