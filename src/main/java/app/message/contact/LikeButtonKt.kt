/*
 * Draws a pill-shaped like button with an icon and the like count side by side, and the whole pill
 * is tappable.
 */
@file:JvmName("LikeButtonKt")

package app.message.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.theme.AppColors
import app.theme.TextStyles

@Composable
fun LikeButton(modifier: Modifier, likeCount: String, onClick: () -> Unit) {
    // Modifier order matters: shadow and background come before clickable, so the touch area and
    // ripple cover the whole pill, and padding comes last, inside the clickable area.
    // RoundedCornerShape clamps the 180.dp radius to half the row height, which gives fully
    // rounded ends.
    Row(
        modifier = modifier
            .shadow(1.dp, RoundedCornerShape(180.dp))
            .background(AppColors.background, RoundedCornerShape(180.dp))
            .clickable { onClick() }
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative; the count text next to it carries the meaning.
        Icon(
            painterResource(R.drawable.ic_like),
            contentDescription = null,
            tint = AppColors.primary
        )
        // A 4.dp gap separates the icon from the count.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            likeCount,
            style = TextStyles.small.copy(color = AppColors.textSecondary)
        )
    }
}
