/*
 * Stacks a title over a body text on the layer background, with padding, styles and the body's
 * line limit all chosen by the caller.
 */
package app.telvavia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppColors

/**
 * Presents some [body] text below a [title].
 */
@Composable
internal fun TitledBody(
    title: String,
    body: String,
    modifier: Modifier,
    padding: PaddingValues,
    titleStyle: TextStyle,
    bodyStyle: TextStyle,
    maxLines: Int,
    overflow: TextOverflow
) {
    // Background comes before padding, so the colored area includes the caller's padding values.
    Column(
        modifier = modifier
            .background(AppColors.layerColor)
            .padding(padding),
        horizontalAlignment = Alignment.Start
    ) {
        // The title has no maxLines or overflow setting, so it wraps over as many lines as it
        // needs.
        Text(
            text = title,
            style = titleStyle,
        )
        // Only the body is limited: text longer than maxLines is handled by the given overflow
        // mode.
        Text(
            text = body,
            style = bodyStyle,
            maxLines = maxLines,
            overflow = overflow,
        )
    }
}
