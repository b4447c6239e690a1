/*
 * Declares a single lookup that returns a name string or null.
 */
package app.data.source

interface NameProvider {
    fun getName(): String?
}
