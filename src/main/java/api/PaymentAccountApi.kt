/*
 * Declares one suspend GET that fetches the PaymentAccount and throws on a non-2xx status.
 */
package api

import com.welrerio.domain.entity.PaymentAccount
import retrofit2.http.GET

interface PaymentAccountApi {

    @GET("paymentAccount")
    suspend fun getPaymentAccount(): PaymentAccount
}
