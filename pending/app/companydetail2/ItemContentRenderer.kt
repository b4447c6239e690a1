/*
 * Holds one content state plus its formatter, locale and callbacks. Its LazyItemScope invoke draws
 * the company info content at full size, followed by a divider.
 */
package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail.ui.ContentState
import app.designsystem.AppDivider
import app.settings.LocaleSetting
import app.shared.ItemKind
import app.theme.AppColors

// LazyItemScope 上で企業情報と区切り線の2要素を描画する
class ItemContentRenderer(
    private val uiState: ContentState,
    private val formatter: CompanyInfoFormatter,
    private val locale: LocaleSetting,
    private val onCopy: (it: String) -> Unit,
    private val onTagClick: (CompanyTag) -> Unit,
    private val onLinkClick: (ContentState.ContentShown.Contact.ContactItem) -> Unit,
    private val onRetry: () -> Unit,
    private val onSubmit: (ItemKind, String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Unchecked cast: this renderer may only be invoked while uiState is ContentShown, and any
        // other state throws ClassCastException.
        val data = uiState as ContentState.ContentShown
        CompanyInfoContent(
            modifier = Modifier.fillMaxSize(),
            data = data,
            formatter = formatter,
            locale = locale,
            onCopy = onCopy,
            onTagClick = onTagClick,
            onLinkClick = onLinkClick,
            onRetry = onRetry,
            onSubmit = onSubmit,
        )
        // The background is applied before the padding, so the colour spans the full width while
        // the divider is inset 16dp at the start and end.
        AppDivider(
            modifier = Modifier
                .background(AppColors.contentBackground)
                .padding(horizontal = 16.dp)
                .fillMaxSize(),
        )
    }
}
