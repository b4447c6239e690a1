package app.cardsection

import androidx.compose.runtime.Composable
import app.ui.component.ItemSeparator

internal object CompanyInformationCache {

    /**
     * A single shared object that draws the shared thin divider.
     */
    val composableContent: @Composable () -> Unit = PreviewContent

    object PreviewContent : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            ItemSeparator()
        }
    }
}
