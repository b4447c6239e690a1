/*
 * Declares one suspending fetch whose result may be any value or null.
 */
package app.data.source

interface DraftDetailSource {

    suspend fun fetch(): Any?
}
