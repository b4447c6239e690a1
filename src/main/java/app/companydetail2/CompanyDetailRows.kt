/*
 * Two small tappable building blocks of the company detail screen, each drawing an icon and a text
 * in one colour the caller passes in. Neither keeps state: the caller owns the click handler and
 * the colour. The whole row or column is the tap target, so a tap on the icon or on the label
 * calls the same handler.
 */
package app.companydetail2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designkit.DesignKitTypography

/** A tappable row of an icon and a text in the given colour (the company's website link). */
@Composable
internal fun IconTextRow(
    @DrawableRes drawableRes: Int,
    text: String,
    textColor: Color,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 8 dp vertical padding is part of the tap area rather
    // than outside it.
    Row(
        modifier = Modifier.clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the text beside it already names the row,
        // and its tint is the text colour so both match.
        Icon(painter = painterResource(drawableRes), contentDescription = null, tint = textColor, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text(text = text, style = DesignKitTypography.BodyCompact.copy(color = textColor))
    }
}

/** An action of the company header: an icon over its label, tinted alike (e.g. open the map). */
@Composable
internal fun CompanyActionItem(
    @DrawableRes iconRes: Int,
    label: String,
    tint: Color,
    onClick: () -> Unit,
    contentDescription: String?,
) {
    // As in the row above, padding after clickable widens the tap area by 8 dp on every side.
    Column(
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = contentDescription, tint = tint, modifier = Modifier.size(24.dp))
        Text(text = label, style = DesignKitTypography.informationText.copy(color = tint))
    }
}
