package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.theme.AppColors
import app.theme.TextStyles
import r1.n8_2

internal class OutlinedTextButtonItem(
    private val text: String,
    private val enabled: Boolean
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int
    ) {
        // The label colour follows enabled, so a disabled button reads as inactive while keeping
        // the same label style.
        n8_2.b(
            text = text,
            style = TextStyles.buttonLabel.copy(color = if (enabled) AppColors.textEnabled else AppColors.textDisabled)
        )
    }
}
