/*
 * Holds reusable composable lambdas for the sign-in screens: a back arrow icon, a password-reset
 * app bar title and a progress spinner. Storing them as values lets callers pass the same lambda
 * straight into slot parameters, such as an IconButton's content.
 */
package app.compose3

import androidx.compose.foundation.Image
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welrerio.R
import androidx.compose.foundation.layout.RowScope
import app.util2.ComposeUtils.Companion.getStringRes
import app.theme.ColorPalette
import app.theme.TextStyles

object SignInComposables {
    /**
     * With a null contentDescription, accessibility services announce nothing for the icon itself.
     */
    val backIconContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.designkit_ic_arrow_left),
            contentDescription = null
        )
    }
    /**
     * Runs with RowScope as receiver, so it fits only slots that supply that scope.
     */
    val appBarTitleContent: @Composable RowScope.() -> Unit = {
        Text(text = getStringRes(R.string.signin_password_resetting), style = TextStyles.style03)
    }
    val progressContent: @Composable () -> Unit = {
        CircularProgressIndicator(color = ColorPalette.color01)
    }
}
