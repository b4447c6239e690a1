/*
 * Holds the app bar's back-arrow icon and title as composable lambdas stored in object properties.
 * The screen passes these same instances on every composition instead of creating new ones each
 * time.
 */
package app.navigation3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.TextStyles
import com.welrerio.R

internal object NavigateSingletons {
    val arrowIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.designkit_ic_arrow_left),
            contentDescription = null,
        )
    }
    val appBarTitleLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.fenlavia_appbar_label),
            style = TextStyles.title
        )
    }
}
