/*
 * Shows a message-thread count as a comment icon followed by a pluralized caption, both tinted in
 * the tertiary text color. The public composable only resolves the plural string, then hands it to
 * a private row that lays out the icon and the text.
 */
package app.feed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.Image
import com.welrerio.R
import app.theme.AppColors as Colors
import app.theme.TextStyles

@Composable
fun ContactMessageThreadCount(count: Int, modifier: Modifier) {
    // The count goes in twice: once to pick the plural form and once as the format argument, so a
    // count of 3 picks the plural form for 3 and shows the 3.
    ContactMessageThreadRow(
        modifier = modifier,
        text = pluralStringResource(R.plurals.contact_message_thread_count, count, count)
    )
}

@Composable
private fun ContactMessageThreadRow(modifier: Modifier, text: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 20dp icon and the text's 4dp start padding keep a fixed gap, and the row centers
        // both vertically.
        Image(
            painter = painterResource(R.drawable.ic_comment),
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(Colors.textTertiary)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            color = Colors.textTertiary,
            style = TextStyles.caption
        )
    }
}
