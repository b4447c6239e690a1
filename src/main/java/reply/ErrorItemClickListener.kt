package reply

/** Retries loading the message threads from an error row of the contact detail list. */
interface ErrorItemClickListener {
    fun onRetry()
}
