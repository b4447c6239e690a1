/*
 * Holds the reusable toolbar pieces of the list screen: the left-arrow back icon and the title
 * text in the app bar style.
 */
package app.beldatra.ui

import androidx.compose.material.Icon
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.welrerio.R
import app.theme.TextStyles

object UserListComposables {
    /**
     * Passing null as the content description gives the icon no accessibility label of its own.
     */
    val ic_back: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.designkit_ic_arrow_left),
            null,
        )
    }

    /**
     * It has a RowScope receiver to match the title slot it fills in TopAppBarLambda.
     */
    val title: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.notification_resignee_update_list_toolbar_title),
            style = TextStyles.appBarTitle,
        )
    }

}
