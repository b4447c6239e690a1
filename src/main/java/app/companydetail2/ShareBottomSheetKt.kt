/*
 * Composables for a share bottom sheet: a titled column with a divider and two clickable rows, one
 * for a link and one for text information. ShareBottomSheet builds each row through ShareItem,
 * passing a full-width clickable modifier with icon and string resource ids. ShareItem adds
 * padding and lays out the icon, a gap and the label. Clicks reach the caller only through the two
 * lambdas.
 */
package app.companydetail2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.TextStyles
import androidx.compose.material.Divider

/**
 * Row of a tinted icon, a 16dp gap and a label. Padding is appended after the caller's modifier,
 * so a clickable set earlier also covers the padded area.
 */
@Composable
fun ShareItem(
    modifier: Modifier,
    @DrawableRes imageResource: Int,
    @StringRes textResID: Int
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // label.
        Icon(
            painter = painterResource(id = imageResource),
            contentDescription = null,
            tint = ColorPalette.color06
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(id = textResID),
            style = TextStyles.style07
        )
    }
}

@Composable
fun ShareBottomSheet(
    modifier: Modifier,
    onLinkItemClick: () -> Unit,
    onTextInformationItemClick: () -> Unit
) {
    // The background is drawn from the caller's modifier with a rectangle shape, behind all rows.
    Column(
        modifier = modifier.background(ColorPalette.color13, RectangleShape)
    ) {
        Text(
            text = stringResource(id = com.welrerio.R.string.company_detail_share_bottom_sheet_title),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            style = TextStyles.style05
        )
        Divider()
        // 6dp spacers above the first item and below the last pad the list inside the sheet.
        Spacer(modifier = Modifier.height(6.dp))
        ShareItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onLinkItemClick),
            imageResource = com.welrerio.R.drawable.designkit_ic_url,
            textResID = com.welrerio.R.string.bottom_sheet_share_item_permalink
        )
        ShareItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onTextInformationItemClick),
            imageResource = com.welrerio.R.drawable.designkit_ic_docment,
            textResID = com.welrerio.R.string.bottom_sheet_share_item_abstract_text
        )
        Spacer(modifier = Modifier.height(6.dp))
    }
}
