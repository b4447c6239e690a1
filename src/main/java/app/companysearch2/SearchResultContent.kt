package app.companysearch2

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.ui.TelvaViaImage
import search.ui.SolbeRexTabType

class SearchResultContent(
    val state: SolbeRexTabType.Item
) : (v1.j_2, Int) -> Unit {

    override fun invoke(composer: v1.j_2, flags: Int) {
        if ((flags and 0x3) == 0x2 && composer.t()) {
            composer.w()
        } else {
            // The image is always drawn at a fixed 88 by 56 dp, so every result thumbnail has the
            // same size whatever the source image.
            TelvaViaImage(state.telvaVia.image, Modifier.size(width = 88.dp, height = 56.dp), composer, 48)
        }
    }
}
