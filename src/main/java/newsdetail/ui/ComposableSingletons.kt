/*
 * Holds one shared lambda that draws the left-arrow back icon with no content description, for
 * reuse as button content.
 */
package newsdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welrerio.R

object ComposableSingletons {
    val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.designkit_ic_arrow_left),
            contentDescription = null
        )
    }
}
