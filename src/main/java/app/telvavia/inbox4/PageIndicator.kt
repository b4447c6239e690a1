/*
 * Renders a rounded pill holding one line of text, built from a string resource with the page and
 * the page count as its format arguments.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.theme.AppColors as Colors
import app.theme.TextStyles

@Composable
fun PageIndicator(
    modifier: Modifier,
    page: Int,
    pageCount: Int,
) {
    Row(
        modifier = modifier
            .background(Colors.black03.copy(alpha = 0.3f), RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 4.dp),
    ) {
        Text(
            text = stringResource(R.string.biz_card_inbox_page_indicator_text, page, pageCount),
            style = TextStyles.body.copy(color = Colors.surface),
        )
    }
}
