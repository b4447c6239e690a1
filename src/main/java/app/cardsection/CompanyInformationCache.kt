package app.cardsection

import androidx.compose.runtime.Composable
import app.designsystem.DividerStyle
import app.designsystem.ItemDivider

internal object CompanyInformationCache {

    /**
     * A single shared object that draws a thin ItemDivider.
     */
    val composableContent: @Composable () -> Unit = PreviewContent

    object PreviewContent : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            ItemDivider(style = DividerStyle.Thin)
        }
    }
}
