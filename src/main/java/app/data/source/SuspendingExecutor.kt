/*
 * Declares one suspending action whose result may be any value or null.
 */
package app.data.source

interface SuspendingExecutor{
    suspend fun execute(): Any?
}
