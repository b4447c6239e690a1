/*
 * Draws the industry section: a header whose body shows the main and sub industry values from
 * viewProperty in two label-colon-value rows. Taps do nothing, but a long press hands viewProperty
 * to onItemLongClick, and the header's info icon state and callback come straight from the
 * property and the caller.
 */
package app.company.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companydetail2.companyInfoHeader
import app.companyinfo.state.IndustryWithInformationViewProperty as IndustryInfoProperty
import app.theme.TextStyles
import app.ui.itemClickable
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R

@Composable
fun IndustryInfoSection(
    modifier: Modifier,
    viewProperty: IndustryInfoProperty,
    onInformationClick: (Any?) -> Unit,
    onItemLongClick: (IndustryInfoProperty) -> Unit
) {
    // isEnable is false and onClick is empty, while onLongClick still forwards viewProperty, so
    // long presses are the section's only item action.
    companyInfoHeader(
        modifier = modifier.itemClickable(
            isEnable = false,
            onClick = {},
            onLongClick = { onItemLongClick(viewProperty) }
        ),
        title = getStringRes(R.string.company_info_industry_label_text),
        content = {
            Column(modifier = Modifier.padding(top = 4.dp)) {
                Row {
                    // The fixed 40dp label width lines up the colons and values of both rows,
                    // whatever the lengths of the two label strings.
                    Text(
                        text = getStringRes(R.string.company_info_industry_main_label_text),
                        style = TextStyles.body,
                        modifier = Modifier.width(40.dp)
                    )
                    Text(
                        text = ":",
                        style = TextStyles.body,
                        modifier = Modifier.padding(horizontal = 4.dp)
                    )
                    Text(
                        text = viewProperty.main,
                        style = TextStyles.body
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // This row repeats the first row's layout for the sub value, so any spacing change
                // must be made in both rows to keep them aligned.
                Row {
                    Text(
                        text = getStringRes(R.string.company_info_industry_sub_label_text),
                        style = TextStyles.body,
                        modifier = Modifier.width(40.dp)
                    )
                    Text(
                        text = ":",
                        style = TextStyles.body,
                        modifier = Modifier.padding(horizontal = 4.dp)
                    )
                    Text(
                        text = viewProperty.sub,
                        style = TextStyles.body
                    )
                }
            }
        },
        infoIconState = viewProperty.infoIconState,
        onInformationClick = onInformationClick
    )
}
