/*
 * Sealed send outcome: two singleton states, or success carrying memo and personId.
 */
package app.send

sealed interface SendResult {
    object Failed : SendResult
    object Pending : SendResult
    data class SendSucceed(
        val memo: String,
        val personId: String,
    ) : SendResult
}
