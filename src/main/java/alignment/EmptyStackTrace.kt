/*
 * Holds one shared, zero-length stack trace array for reuse.
 */
package alignment

internal object EmptyStackTrace {
    val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()
}
