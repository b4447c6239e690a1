/*
 * Sets a StaticLayout.Builder's justification mode for StaticLayoutFactory.
 */
package app.text.layout

import android.text.StaticLayout

object TextLayoutJustification {

    fun applyJustificationMode(builder: StaticLayout.Builder, mode: Int) {
        builder.setJustificationMode(mode)
    }
}
