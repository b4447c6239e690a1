/*
 * Supplies the toolbar's detail-search entry as a composable body: padded, clickable text in the
 * secondary colour that calls onDetailSearchClick. invoke takes a composer plus change flags and
 * either skips or composes that text.
 */
package app.companysearch2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.util2.ComposeUtils
import app.theme.AppColors
import app.theme.TextStyles as AppTypography

class DetailSearchButton(
    val onDetailSearchClick: () -> Unit
) : (Composer, Int) -> Unit {

    /**
     * The click wrapper is remembered with onDetailSearchClick as its key, so clickable gets a new
     * lambda only when the callback changes.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // When the low two flag bits equal 0x2 and the composer allows skipping, the previous
        // output is kept; e.g. flags 0x2 can skip, while 0x3 or 0x0 always composes.
        if ((flags and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A composable lambda is compiled to a (Composer, Int) function.
            val content: @Composable () -> Unit = {
                val text = ComposeUtils.getStringRes(R.string.simple_search_toolbar_detail_search)
                val style = AppTypography.body.copy(color = AppColors.textSecondary)
                val modifier = Modifier.padding(end = 16.dp)
                val clickHandler = remember(onDetailSearchClick) { { onDetailSearchClick() } }
                Text(
                    text,
                    modifier.clickable(onClick = clickHandler).padding(4.dp),
                    style = style,
                )
            }
            // The body is invoked with flags 0, which never matches the 0x2 skip pattern.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
