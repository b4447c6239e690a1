/*
 * Turns a Modifier into one with a click handler that runs onClickHome through
 * ThrottledClickAction, given a last-click time kept per element.
 */
package app.companydetail2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ClickableModifierFactory(
    private val onClickHome: () -> Unit,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.composed {
            // Held inside composed, so each modified element keeps its own value from 0L across
            // recompositions.
            val lastClickTimeState = remember { mutableStateOf(0L) }

            Modifier.clickable(
                enabled = true,
                onClick = ThrottledClickAction(onClickHome, lastClickTimeState)
            )
        }
    }
}
