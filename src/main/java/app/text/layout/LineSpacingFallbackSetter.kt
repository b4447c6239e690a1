/*
 * Passes the fallback-font line spacing flag to a StaticLayout.Builder for StaticLayoutFactory.
 */
package app.text.layout

import android.text.StaticLayout

object LineSpacingFallbackSetter {

    fun applyUseLineSpacingFromFallbacks(builder: StaticLayout.Builder, useLineSpacingFromFallbacks: Boolean) {
        builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks)
    }
}
