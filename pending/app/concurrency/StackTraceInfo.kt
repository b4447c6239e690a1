/*
 * Runs its setup once, when the object initializes. It builds a stack trace element named after
 * the Boundary class, using the file and line where its exception is created. It also resolves two
 * class names, falling back to fixed strings if reading the canonical name throws.
 */
package app.concurrency

import continuation.BaseContinuation
import frames.Boundary

object StackTraceInfo {
    const val INITIAL_INDEX = 0

    init {
        val exception = Exception()
        val artificialName = Boundary::class.java.simpleName
        val element = exception.stackTrace[0]
        StackTraceElement("_COROUTINE.$artificialName", "_", element.fileName, element.lineNumber)

        val baseContinuationImplClass: String? = runCatching { BaseContinuation::class.java.canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        val stackTraceRecoveryClassName: String? = runCatching { StackTraceInfo::class.java.canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}
