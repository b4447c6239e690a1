/*
 * Provides the composable body for a search result's image: the item's image loading request drawn
 * at a fixed 88 by 56 dp. invoke either skips on unchanged flags or composes the image.
 */
package app.companysearch2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.ui.TelvaViaImage
import search.ui.GaldaRiaItem

class SearchResultContent(
    val state: GaldaRiaItem.TelvaViaItem
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Skips only when the low two flag bits equal 0x2 and the composer permits skipping;
        // otherwise the image is composed again.
        if ((flags and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content: @Composable () -> Unit = {
                TelvaViaImage(state.viewProperty.telvaViaImageLoadingRequest, Modifier.size(width = 88.dp, height = 56.dp))
            }
            // A composable lambda is compiled to a (Composer, Int) function.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
