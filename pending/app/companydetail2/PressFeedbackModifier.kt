/*
 * Produces a clickable modifier whose click passes through a press handler.
 */
package app.companydetail2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class PressFeedbackModifier(
    val onClick: () -> Unit
) : @Composable Modifier.() -> Modifier {

    @Composable
    override fun invoke(base: Modifier): Modifier {
        // Remembered so the same Long state, starting at 0, survives recomposition and is shared
        // with the handler built here.
        val pressState = remember { mutableStateOf(0L) }
        return Modifier.clickable(
            enabled = true,
            onClick = PressedHandler(onClick, pressState)
        )
    }
}
