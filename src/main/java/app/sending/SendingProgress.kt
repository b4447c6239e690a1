/*
 * Progress of a send: preparing, a sent-of-all count, then done.
 */
package app.sending

sealed interface SendingProgress {
    object SendingPreparing : SendingProgress

    data class Sending(val sent: Int, val all: Int) : SendingProgress

    object SendingDone : SendingProgress
}
