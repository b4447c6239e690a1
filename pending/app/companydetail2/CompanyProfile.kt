/*
 * Draws a company's header card: a logo beside the name with optional URL and map buttons,
 * followed by optional overview, summary and description blocks taken from a CompanyDetailHeader.
 * Each optional field is rendered through IfPresent, and the only explicit presence check is the
 * PresentField test that adds a gap between summary and description. No click is handled here;
 * every tap and long press is passed to a caller lambda. IconTextButton is a general clickable row
 * that tints its icon and label with the same color.
 */
package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.companydetail.ui.CompanyDetailHeader
import app.ui.component.IfPresent
import app.ui.field.PresentField
import app.feed.ui.CompanyLogo
import app.ui.longclick.LongClickItem
import app.ui.modifier.longClickable
import app.theme.AppColors
import app.theme.TextStyles as AppTypography
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * modifier has no default, so every caller must pass one; it is applied to the outer Column only,
 * and inner elements start from a fresh Modifier.
 */
@Composable
fun CompanyProfile(
    soc: WelrerioOrganizationCode,
    companyName: String,
    header: CompanyDetailHeader,
    onClickCompanyUrl: (String) -> Unit,
    onClickMapButton: (String) -> Unit,
    onClickCompanyDescriptionMore: () -> Unit,
    onItemLongClick: (LongClickItem, String) -> Unit,
    modifier: Modifier,
) {
    // background comes before padding, so the 16dp inset sits inside the surface color instead of
    // around it.
    Column(modifier = modifier.background(AppColors.surface, RectangleShape).padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            CompanyLogo(modifier = Modifier.size(72.dp), soc = soc, cornerRadius = 16.dp)
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                // Of the three longClickable arguments, only the last does any work here: it
                // reports LongClickItem.CompanyName together with the displayed companyName to
                // onItemLongClick.
                Text(
                    text = companyName,
                    modifier = Modifier.longClickable(
                        false,
                        {},
                        { onItemLongClick(LongClickItem.CompanyName, companyName) },
                    ),
                    style = AppTypography.title,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The URL and map buttons share one Row in that order; if neither field is present
                // the Row is empty, but the 8dp and 4dp spacers around it stay.
                Row {
                    IfPresent(header.url) { CompanyUrlButton(url = it, onClick = onClickCompanyUrl) }
                    IfPresent(header.address) { CompanyMapButton(address = it, onClick = onClickMapButton) }
                }
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
        // This 12dp gap is added even when overview, summary and description are all absent.
        Spacer(modifier = Modifier.height(12.dp))
        IfPresent(header.overview) { CompanyOverview(it) }
        IfPresent(header.summary) { CompanySummary(it, Modifier) }
        // Separate summary and description only when both are shown
        if (header.summary is PresentField<*> && header.description is PresentField<*>) {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Only the description gets a callback, which fires when its more action is tapped.
        IfPresent(header.description) { CompanyDescription(it, Modifier, onClickCompanyDescriptionMore) }
    }
}

@Composable
fun IconTextButton(
    iconRes: Int,
    text: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row, icon and label together, is the click target; remember keeps the same
    // interaction source across recompositions so the ripple state is not reset.
    Row(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onClick,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The caption style is copied with color so that the label matches the icon tint.
        Text(text = text, style = AppTypography.caption.copy(color = color))
    }
}
