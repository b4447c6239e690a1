/*
 * Composes the toolbar's leading icon button, showing the shared back icon padded 16dp from the
 * start and calling onClick when pressed. invoke uses the same flag check as the other
 * composer-plus-flags bodies here, skipping when the low two bits equal 0x2 and the composer
 * allows it.
 */
package app.companysearch2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companysearch2.BackIconSingletons as AppBarIcons

class ToolbarActionButton(
    val onClick: () -> Unit
) : (Composer, Int) -> Unit {

    /**
     * The click wrapper is remembered with onClick as its key, so IconButton receives the same
     * lambda until the callback changes.
     */
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A composable lambda is compiled to a (Composer, Int) function.
            val content: @Composable () -> Unit = {
                val clickHandler = remember(onClick) { { onClick() } }
                IconButton(
                    clickHandler,
                    Modifier.padding(start = 16.dp),
                    content = AppBarIcons.backIcon,
                )
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
