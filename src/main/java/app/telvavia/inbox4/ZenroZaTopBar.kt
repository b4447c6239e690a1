/*
 * Renders the inbox title bar with a back arrow that calls onClickNavigationBack; the modifier
 * defaults to an empty one.
 */
package app.telvavia.inbox4

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designkit.topbar.DesignKitTopAppBar
import com.welrerio.R

@Composable
fun ZenroZaTopBar(
    onClickNavigationBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DesignKitTopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClickNavigationBack) {
                // The arrow has no content description, so the back button gets no spoken label
                // from the icon.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        title = {
            Text(text = stringResource(id = R.string.biz_card_inbox_title))
        },
    )
}
