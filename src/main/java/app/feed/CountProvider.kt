/*
 * Declares a single method that reports a count as an Int.
 */
package app.feed

interface CountProvider {
    fun getCount(): Int
}
