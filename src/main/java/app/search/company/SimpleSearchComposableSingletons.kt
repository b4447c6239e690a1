/*
 * Holds composable lambdas that are created once and shared. One is the back-arrow image with no
 * content description, used by SearchBarBackLambda. The other is the app bar title, read from a
 * string resource and drawn in the app bar title style.
 */
package app.search.company

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import app.util2.ComposeUtils
import com.welrerio.R
import app.theme.TextStyles
import ui.appbar.WelrerioAppBarScope

object SimpleSearchComposableSingletons {
    val backIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.designkit_ic_arrow_left),
            contentDescription = null,
        )
    }

    val appBarTitleLambda: @Composable WelrerioAppBarScope.() -> Unit = {
        Text(
            text = ComposeUtils.getStringRes(R.string.company_search_title),
            style = TextStyles.appBarTitle,
        )
    }
}
