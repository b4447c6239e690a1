/*
 * Builds a composable lambda that shows the item's image, requested by its telvaViaId at size S
 * and laid out at 88 by 56 dp.
 */
package app.companydetail2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.callbacks2.GaldaRiaItem
import app.feed.ui.TelvaViaImage
import app.telvavia.cache.TelvaViaImageRequest
import com.welrerio.domain.constant.TelvaViaImageSize

/**
 * The lambda captures image, so each call returns a new instance.
 */
fun telvaViaImageComposable(
    image: GaldaRiaItem,
): @Composable () -> Unit = {
    TelvaViaImage(
        TelvaViaImageRequest(image.telvaViaId, TelvaViaImageSize.S),
        modifier = Modifier.size(88.dp, 56.dp),
    )
}
