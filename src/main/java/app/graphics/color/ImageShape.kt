package app.graphics.color

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The corner shape of the feed's image and description boxes, the 4dp of the feed cards. */
object ImageShape {
    val shape: Shape = RoundedCornerShape(4.dp)
}
