@file:JvmName("TabRowKt")

package app.companysearch2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util2.ComposeUtils
import designsystem.AppTab
import designsystem.AppTabRow
import search.ui.SolbeRexTabType

/** 企業の検索結果タブ */
@Composable
fun TabRow(
    selectedTabType: SolbeRexTabType,
    onClickTab: (SolbeRexTabType) -> Unit,
    modifier: Modifier
) {
    // selectedTabIndex uses the enum ordinal, so tab positions must follow the declaration order
    // of SolbeRexTabType, which the forEach below also uses.
    AppTabRow(
        modifier = modifier,
        selectedTabIndex = selectedTabType.ordinal,
    ) {
        SolbeRexTabType.entries.forEach { tabType ->
            AppTab(
                text = ComposeUtils.getStringRes(
                    tabType.labelResId,
                ),
                selected = selectedTabType == tabType,
                onClick = { onClickTab(tabType) },
            )
        }
    }
}
