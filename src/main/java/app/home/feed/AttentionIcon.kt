package app.home.feed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.welrerio.R
import app.theme.AppColors

/** The attention mark beside a feed card's title; size and clicks come from the modifier. */
@Composable
fun AttentionIcon(modifier: Modifier) {
    Icon(
        modifier = modifier,
        painter = painterResource(id = R.drawable.designkit_ic_attention),
        contentDescription = null,
        tint = AppColors.textSecondary,
    )
}
