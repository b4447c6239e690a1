/*
 * Draws a titled header whose body is the property's text in the link colour. The whole section is
 * clickable: a tap sends viewProperty to onLinkClick and a long press sends it to onItemLongClick.
 */
package app.company.info

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.companydetail2.companyInfoHeader
import app.companyinfo.state.LinkedTextProperty
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.itemClickable

@Composable
fun TitledSection(
    modifier: Modifier,
    title: String,
    viewProperty: LinkedTextProperty,
    onLinkClick: (LinkedTextProperty) -> Unit,
    onInformationClick: (Any?) -> Unit,
    onItemLongClick: (LinkedTextProperty) -> Unit
) {
    // Unlike IndustryInfoSection, isEnable is true here and onClick forwards the property, so taps
    // and long presses report the same viewProperty.
    companyInfoHeader(
        modifier = modifier.itemClickable(
            isEnable = true,
            onClick = { onLinkClick(viewProperty) },
            onLongClick = { onItemLongClick(viewProperty) }
        ),
        title = title,
        content = {
            Text(viewProperty.text, style = TextStyles.body, color = AppColors.textLink)
        },
        infoIconState = viewProperty.infoIconState,
        onInformationClick = onInformationClick
    )
}
