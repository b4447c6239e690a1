/*
 * InformationCard passes its title, a slot that renders body, and the optional data-source info to
 * companyInfoHeader. ViewPropertyCard builds such a card from an InfoRowState, taking body and
 * info from it and wiring a long press to copy the row text.
 */
@file:JvmName("InformationCardKt")

package app.companydetail2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.company.detail2.InfoRowState
import common.Option
import app.screen3.NonNullChecker.Companion.clickableWithLongPress

@Composable
fun InformationCard(
    modifier: Modifier,
    title: String,
    body: String,
    viewProperty: Option<DataSourceInfo>,
    onInformationClick: (DataSourceInfo) -> Unit,
) {
    companyInfoHeader(modifier, title, { InformationSlotContent(body) }, viewProperty, onInformationClick)
}

@Composable
fun ViewPropertyCard(
    modifier: Modifier = Modifier,
    title: String,
    viewProperty: InfoRowState,
    onInformationClick: (DataSourceInfo) -> Unit,
    onCopy: (String) -> Unit,
) {
    // The click handler does nothing and, remembered without keys, keeps one instance across
    // recompositions.
    val onClickEvent = remember { { } }
    // Keyed on onCopy and viewProperty, so the lambda is rebuilt and copies the current text when
    // either changes.
    val onLongClickEvent = remember(onCopy, viewProperty) { { onCopy(viewProperty.text) } }
    InformationCard(
        modifier = modifier.clickableWithLongPress(false, onClickEvent, onLongClickEvent),
        title = title,
        body = viewProperty.text,
        viewProperty = viewProperty.infoIconState,
        onInformationClick = onInformationClick
    )
}
