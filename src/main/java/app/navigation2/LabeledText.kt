/*
 * Joins two texts as "primary (secondary)", dropping the parenthesis when secondary is blank and
 * returning null when primary is.
 */
package app.navigation2

import java.io.Serializable

class LabeledText(
        val primary: String?,
        val secondary: String?
) : Serializable {
    fun formatLabel(): String? {
        if (primary.isNullOrBlank()) return null

        return primary + (if (secondary.isNullOrBlank()) "" else " ($secondary)")
    }
}
