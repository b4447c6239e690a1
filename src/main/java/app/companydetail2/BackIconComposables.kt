/*
 * Holds a composable lambda that draws the left-arrow drawable as an image with no content
 * description.
 */
package app.companydetail2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welrerio.R

val arrowLeftIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.designkit_ic_arrow_left),
        contentDescription = null
    )
}
