/*
 * Wraps a phone number string, tagged as either valid or invalid.
 */
package app.calllog.model

sealed class TelNumber {

    class ValidTelNumber(val telNo: String): TelNumber()

    class InvalidTelNumber(val telNo: String): TelNumber()
}
