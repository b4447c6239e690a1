/*
 * Draws the thumbnail for one list item from its image loading request at a fixed size of 88 by 56
 * dp.
 */
package app.beldatra.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.telvavia.item.TelvaViaItemViewProperty
import app.feed.ui.TelvaViaImage

class UserItemLambda(private val item: TelvaViaItemViewProperty) {
    @Composable
    operator fun invoke() {
        TelvaViaImage(
            item.telvaViaImageLoadingRequest, modifier = Modifier.size(88.dp, 56.dp)
        )
    }
}
