/*
 * Draws a risk row's label and, only when isSeeMoreVisible is true, an underlined see-more link
 * after it, both in the caller's colour. It holds no state: the caller decides visibility and
 * handles the tap.
 */
package app.companydetail2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.welrerio.R

/**
 * The label text of a risk row, followed by an underlined see-more link when it is visible.
 */
@Composable
fun SeeMoreLabel(
    text: String,
    textColor: Color,
    isSeeMoreVisible: Boolean,
    onClickSeeMore: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, color = textColor)
        // When the link is hidden, neither the spacer nor the link is composed, so the row is only
        // as wide as the label and has no tap target.
        if (isSeeMoreVisible) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.company_detail_see_more),
                color = textColor,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier.clickable(onClick = onClickSeeMore),
            )
        }
    }
}
