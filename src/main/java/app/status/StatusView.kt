package app.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The kinds of status a [StatusView] marks. */
enum class StatusType(val color: Color) {
    Standard(Color(0xFF43A047)),
}

/** A small round mark in the colour of [type]. */
@Composable
fun StatusView(type: StatusType, modifier: Modifier = Modifier) {
    Box(modifier.size(8.dp).background(type.color, CircleShape))
}
