/*
 * Declares an on/off state paired with a label that may be null.
 */
package app.data.source

interface LabeledToggle {
    fun isEnabled(): Boolean

    fun getLabel(): String?
}
