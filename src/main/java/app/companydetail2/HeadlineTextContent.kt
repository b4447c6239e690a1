/*
 * Shows a headline string as Text in the shared headline style, using the modifier fixed at
 * construction for every call.
 */
package app.companydetail2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.TextStyles

class HeadlineTextContent(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(headline: String) {
        Text(
            text = headline,
            modifier = modifier,
            style = TextStyles.headline,
        )
    }
}
