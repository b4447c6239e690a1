package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors

/**
 * The strip between the recruitment rows and their total; the caller gives its size and what a tap
 * does.
 */
@Composable
fun RecruitmentInfoButton(onClick: () -> Unit, modifier: Modifier) {
    Box(modifier.background(AppColors.border).clickable(onClick = onClick))
}
