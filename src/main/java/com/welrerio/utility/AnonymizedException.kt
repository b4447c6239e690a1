/*
 * Builds RuntimeExceptions whose message holds only a tag and the throwable's class name, while
 * the throwable itself stays attached as the cause.
 */
package com.welrerio.utility

class AnonymizedException(
    override val message: String?,
    override val cause: Throwable?
) : RuntimeException(message, cause) {
    companion object AnonymizedExceptionFactory {
        fun create(tag: String, throwable: Throwable): AnonymizedException {
            return AnonymizedException("Tag: $tag, Name: ${throwable::class.java.name}", throwable)
        }
    }
}
