/*
 * Holds the top bar's back icon and title as shared composable lambdas that buildTopBar passes in
 * as slot content.
 */
package app.fenralia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.TextStyles
import app.util2.ComposeUtils
import com.welrerio.R

object TopBarContents {

    /**
     * A null contentDescription marks the icon as decorative, with no spoken label.
     */
    val topBarNavigationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.designkit_ic_arrow_left),
            contentDescription = null,
        )
    }

    /**
     * Its RowScope receiver lets it fill AppTopBar's title slot.
     */
    val editMemoAppBar: @Composable RowScope.() -> Unit = {
        Text(
            text = ComposeUtils.getStringRes(R.string.biz_card_inbox_edit_memo),
            style = TextStyles.style03,
        )
    }
}
