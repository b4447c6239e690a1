/*
 * Draws the company web site entry as an icon-and-text row in link color, followed by a 16 dp
 * horizontal spacer. Clicking the row passes the given url to onUrlClick.
 */
package app.companydetail2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designkit.DesignKitColor
import app.util2.ComposeUtils
import com.welrerio.R

internal class WebSiteRow(
    private val onUrlClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(url: String) {
        // The click lambda is remembered with onUrlClick and url as keys, so a new instance is
        // made only when either changes.
        IconTextRow(
            drawableRes = R.drawable.designkit_ic_global,
            text = ComposeUtils.getStringRes(R.string.company_detail_company_web_site),
            textColor = DesignKitColor.SystemLinkNormal,
            onClick = remember(onUrlClick, url) {
                {
                    onUrlClick.invoke(url)
                }
            },
        )
        Spacer(Modifier.width(16.dp))
    }
}
