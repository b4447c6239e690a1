/*
 * Shows the planned-listing-year row as a ViewPropertyCard, sending info-button clicks to onClick
 * and copy actions through a remembered long-click handler.
 */
package app.company.shareholder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics.event.ClipboardItemType
import app.camera.IndexedClickHandler
import app.companydetail2.DataSourceInfo
import app.companydetail2.ViewPropertyCard
import app.company.detail2.InfoRowState
import app.optional.OptionalSome
import app.util2.ComposeUtils
import com.welrerio.R
import shareholder.ShareholderContentState

/**
 * 企業詳細画面の株主情報コンテンツの「上場予定年」行です。
 * [plannedYearToGoPublic][ShareholderContentState.ContentShown.plannedYearToGoPublic]が
 * [OptionalSome]の場合に表示されます。
 */
@Composable
internal fun PlannedYearContent(
    uiState: ShareholderContentState.ContentShown,
    onClick: (DataSourceInfo) -> Unit,
    onLongClick: (ClipboardItemType, String) -> Unit,
) {
    val title = ComposeUtils.getStringRes(R.string.company_detail_information_planned_year_to_go_public)
    // Because remember is keyed on onLongClick, one IndexedClickHandler is kept across
    // recompositions and a new one is built only when the callback changes; the handler is given
    // the literal 2.
    val longClickHandler = remember(onLongClick) { IndexedClickHandler(2, onLongClick) }
    // The value is cast without a check, so plannedYearToGoPublic must be OptionalSome holding an
    // InfoRowState, or the casts throw.
    ViewPropertyCard(
        title = title,
        viewProperty = (uiState.plannedYearToGoPublic as OptionalSome<*>).value as InfoRowState,
        onInformationClick = onClick,
        onCopy = longClickHandler,
    )
}
