package app.companydetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * もっと見るラベルを表示するComposableコンテンツのSingleton
 */
val moreLabelContent: @Composable RowScope.() -> Unit = MoreLabelContent.instance
