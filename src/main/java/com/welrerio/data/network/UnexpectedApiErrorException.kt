/*
 * Unchecked exception with an optional message, so callers need not declare or catch it.
 */
package com.welrerio.data.network

class UnexpectedApiErrorException(message: String?) : RuntimeException(message)
