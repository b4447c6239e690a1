/*
 * A DrawElement that can also be told to invalidate.
 */
package ui.layout

interface DrawCacheScope : DrawElement {
    fun invalidate()
}
