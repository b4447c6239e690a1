/*
 * Holds two app bar pieces for the inbox screen as composable lambdas in object vals, so each is
 * built once and reused: a left-arrow back icon and the inbox title text.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.welrerio.R
import app.theme.TextStyles

internal object InboxComposables {

    /**
     * The content description is null, so accessibility services treat the icon as decorative and
     * skip it.
     */
    val backIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.designkit_ic_arrow_left),
            contentDescription = null,
        )
    }

    val appBarTitleLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.biz_card_inbox_biz_card_inbox),
            style = TextStyles.appBarTitle,
        )
    }
}
