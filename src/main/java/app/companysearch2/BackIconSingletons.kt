/*
 * Holds one shared composable lambda that draws the left-arrow drawable as an image without a
 * content description.
 */
package app.companysearch2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welrerio.R

object BackIconSingletons {
    val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.designkit_ic_arrow_left),
            contentDescription = null
        )
    }
}
