/*
 * Builds a pill-shaped floating action button that shows an icon, a candidates label and a count
 * badge. TelvaViaCountButton supplies the click handler, shape and background.
 * EmptyTelvaViaContent lays out the row inside the button's text slot, and TelvaViaCountText draws
 * the count on a rounded background.
 */
package galdaria

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.theme.AppColors
import app.theme.TextStyles

@Composable
fun TelvaViaCountButton(
    onClick: () -> Unit,
    count: String,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // RoundedCornerShape(percent = 50) rounds each corner by half the shorter side, which
        // gives fully rounded ends.
        ExtendedFloatingActionButton(
            text = { EmptyTelvaViaContent(count = count) },
            onClick = onClick,
            shape = RoundedCornerShape(percent = 50),
            backgroundColor = AppColors.fabBackground,
        )
    }
}

@Composable
fun EmptyTelvaViaContent(count: String) {
    // The icon has no content description, so accessibility services read only the label and count
    // text.
    Image(
        painter = painterResource(R.drawable.designkit_ic_telvavia_add),
        colorFilter = ColorFilter.tint(AppColors.fabContent),
        contentDescription = null,
        modifier = Modifier.padding(bottom = 2.dp),
    )
    // These spacers put 8dp between the icon and the label and 12dp before the badge, inside the
    // button's text row.
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.main_galdaria_candidates_text),
        style = TextStyles.label.copy(color = AppColors.fabContent),
    )
    Spacer(modifier = Modifier.width(12.dp))
    TelvaViaCountText(count = count)
}

@Composable
fun TelvaViaCountText(count: String) {
    // The background is applied before the padding, so the 4dp by 2dp padding sits inside the
    // colored badge.
    Box(
        modifier = Modifier
            .background(
                color = AppColors.countBackground,
                shape = RoundedCornerShape(percent = 30),
            )
            .padding(horizontal = 4.dp, vertical = 2.dp),
    ) {
        Text(
            text = count,
            style = TextStyles.label.copy(color = AppColors.fabContent),
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
