/*
 * Two dispatch calls, each taking an available Long and returning a Long.
 */
package gesture

interface NestedScrollDispatcher {
    fun dispatchPreFling(available: Long): Long
    fun dispatchPostScroll(source: Int, available: Long): Long
}
