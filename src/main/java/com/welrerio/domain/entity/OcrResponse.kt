/*
 * Success carries an OcrResult; Failed is a singleton with no payload.
 */
package com.welrerio.domain.entity

sealed class OcrResponse {

    data class Success(val result: OcrResult) : OcrResponse()

    object Failed : OcrResponse()
}
