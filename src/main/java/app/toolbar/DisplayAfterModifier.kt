/*
 * Keeps a composable at alpha 0 for its first 100 ms in composition, then shows it. Only alpha
 * changes, so its layout space is held the whole time.
 */
package app.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import kotlinx.coroutines.delay

internal class DisplayAfterModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val shouldDisplay = remember { mutableStateOf(false) }

        // The constant key makes the delay run once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(true) {
            delay(100) // Wait for 100ms
            shouldDisplay.value = true
        }

        return modifier.alpha(if (shouldDisplay.value) 1f else 0f)
    }
}
