package app.ui.compose

import androidx.compose.ui.layout.MeasurePolicy

/**
 * Measure policy of [Image]: the image has no children and takes the smallest size its
 * constraints allow; the painter modifier sizes it from the painter's intrinsic size.
 */
internal val ImageMeasurePolicy = MeasurePolicy { _, constraints ->
    layout(constraints.minWidth, constraints.minHeight) {}
}
