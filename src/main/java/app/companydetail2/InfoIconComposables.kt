/*
 * Holds a composable lambda that draws the information drawable as an icon, tinted with the design
 * kit's icon tint and given no content description.
 */
package app.companydetail2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.DesignKitColors
import com.welrerio.R

val informationIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.designkit_ic_information),
        contentDescription = null,
        tint = DesignKitColors.iconTint
    )
}
