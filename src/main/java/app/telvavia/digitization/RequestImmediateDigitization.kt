/*
 * Sends a captured TelvaVia to the virtual card API as a digitize-candidate request and returns
 * the response's id wrapped as a TelvaViaId.
 */
package app.telvavia.digitization

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.virtualcard.MyEcardsCandidateDigitizeRequestBody
import repository.DigitizeOptions

suspend fun requestImmediateDigitization(
    telvaVia: CapturedTelvaVia,
    digitizationApi: DigitizeOptions
): TelvaViaId {
    val request = MyEcardsCandidateDigitizeRequestBody.from(telvaVia)
    // Exceptions from the API call are not caught and reach the caller.
    return digitizationApi.virtualCardApi
        .digitizeCandidateVirtualCard(request)
        .let { TelvaViaId(it.id) }
}
