package util

/** Fails with an IllegalStateException carrying [message]. */
fun throwError(message: String): Nothing = throw IllegalStateException(message)
