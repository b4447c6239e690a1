package ui.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.max

/**
 * A [Modifier.Node] which draws and measures the result of a [Painter].
 *
 * @property painter the Painter object used to draw
 * @property sizeToIntrinsics `true` to include the intrinsic size of the [painter] in the
 * measurement for this node. When `false`, the [painter]'s intrinsic size is not taken into
 * consideration for this node's measurement.
 * @property alignment specifies alignment of the [painter] relative to content
 * @property contentScale strategy for scaling the [painter]
 * @property alpha opacity to be applied to the [painter] when it is rendered onto the
 * content
 * @property colorFilter optional colorFilter to apply for the [painter] when it is rendered onto
 * the content
 */
class PainterModifierNode : Modifier.Node(), LayoutModifierNode, DrawModifierNode {
    /**
     * painter, alignment and contentScale are lateinit and must be set before the first measure or
     * draw. alpha starts at 0 and is passed as-is to painter.draw.
     */
    lateinit var painter: Painter
    var sizeToIntrinsics: Boolean = false
    lateinit var alignment: Alignment
    lateinit var contentScale: ContentScale
    var alpha: Float = 0f
    var colorFilter: ColorFilter? = null

    /**
     * True when the intrinsic size of the painter should be used
     */
    val useIntrinsicSize: Boolean
        get() = sizeToIntrinsics && painter.intrinsicSize.isSpecified

    /**
     * Updates the painters size based on the parameters supplied to this modifier. When
     * [sizeToIntrinsics] is true this will attempt to use the intrinsic size of the painter.
     * Fixed incoming [Constraints] are kept; otherwise the size is constrained
     * to the given [Constraints]'s bounds.
     */
    fun constrainToIntrinsics(incomingConstraints: Constraints): Constraints {
        // constrain to the incoming constraints when using the parameters directly
        val containerConstraints = (!useIntrinsicSize && incomingConstraints.hasBoundedWidth &&
                incomingConstraints.hasBoundedHeight) ||
                (incomingConstraints.hasFixedWidth && incomingConstraints.hasFixedHeight)
        // Either the painter's size is ignored and both axes are bounded, or both axes are fixed.
        // In both cases the minimums are raised to the maximums, so the content gets exactly the
        // maximum size.
        if (containerConstraints) {
            return incomingConstraints.copy(
                minWidth = incomingConstraints.maxWidth,
                minHeight = incomingConstraints.maxHeight
            )
        }

        val intrinsicSize = painter.intrinsicSize
        // An infinite or unspecified intrinsic axis falls back to the incoming minimum for that
        // axis.
        val intrinsicWidth =
            if (intrinsicSize.hasFiniteWidth) Math.round(intrinsicSize.width) else incomingConstraints.minWidth
        val intrinsicHeight =
            if (intrinsicSize.hasFiniteHeight) Math.round(intrinsicSize.height) else incomingConstraints.minHeight

        // constrain the intrinsic size to the incoming constraints
        var scaledSize = Size(
            incomingConstraints.constrainWidth(intrinsicWidth).toFloat(),
            incomingConstraints.constrainHeight(intrinsicHeight).toFloat()
        )

        // Scale the width and height appropriately based on the given constraints
        if (useIntrinsicSize) {
            // The unrounded intrinsic size is the scaling source, so the scale factor follows the
            // painter's own aspect ratio and not the clamped one.
            val srcSize = Size(
                if (!painter.intrinsicSize.hasFiniteWidth) scaledSize.width else painter.intrinsicSize.width,
                if (!painter.intrinsicSize.hasFiniteHeight) scaledSize.height else painter.intrinsicSize.height
            )
            // A zero-sized target gives Size.Zero without consulting contentScale.
            scaledSize = if (scaledSize.width == 0f || scaledSize.height == 0f) {
                Size.Zero
            } else {
                // For example, a 400×200 painter under max 100×100 with ContentScale.Fit gives
                // scaledSize 100×100 and factor min(0.25, 0.5) = 0.25, so the result is 100×50.
                srcSize * contentScale.computeScaleFactor(srcSize, scaledSize)
            }
        }

        // Constrain the scaled size to the nearest bounds supplied by the constraints
        return incomingConstraints.copy(
            minWidth = incomingConstraints.constrainWidth(Math.round(scaledSize.width)),
            minHeight = incomingConstraints.constrainHeight(Math.round(scaledSize.height))
        )
    }

    /**
     * Measures the content with the constraints computed by [constrainToIntrinsics]
     * and places it at the origin.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The content is measured with the painter-derived minimums, and this node takes exactly
        // the placeable's size at the origin.
        val placeable = measurable.measure(constrainToIntrinsics(constraints))
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    /**
     * Compute the minimum intrinsic width respecting the intrinsic size of the [painter]'s size
     * when [sizeToIntrinsics] is enabled. When [sizeToIntrinsics] is disabled
     * this simply delegates to the modifier's default behavior for minimum intrinsic width.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // Only one axis is bounded here, and the painter's scaled size acts as a floor. For
        // example, a height of 50 with a 400×200 painter and Fit scales to 100×50, so the result
        // is at least 100.
        return if (useIntrinsicSize) {
            val constraints = constrainToIntrinsics(
                Constraints(maxHeight = height)
            )
            max(constraints.minWidth, measurable.minIntrinsicWidth(height))
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    /**
     * Compute the minimum intrinsic height respecting the intrinsic size of the [painter]'s size
     * when [sizeToIntrinsics] is enabled. When [sizeToIntrinsics] is disabled
     * this simply delegates to the modifier's default behavior for minimum intrinsic height.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        // Same as the width case with the axes swapped: the width bounds the query, and the
        // painter's scaled height is a floor.
        return if (useIntrinsicSize) {
            val constraints = constrainToIntrinsics(Constraints(maxWidth = width))
            max(constraints.minHeight, measurable.minIntrinsicHeight(width))
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    /**
     * Compute the maximum intrinsic height respecting the intrinsic size of the [painter]'s size
     * when [sizeToIntrinsics] is enabled. When [sizeToIntrinsics] is disabled
     * this simply delegates to the modifier's default behavior for maximum intrinsic height.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (useIntrinsicSize) {
            val constraints = constrainToIntrinsics(Constraints(maxWidth = width))
            max(constraints.minHeight, measurable.maxIntrinsicHeight(width))
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    /**
     * Compute the maximum intrinsic width respecting the intrinsic size of the [painter]'s size
     * when [sizeToIntrinsics] is enabled. When [sizeToIntrinsics] is disabled
     * this simply delegates to the modifier's default behavior for maximum intrinsic width.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return if (useIntrinsicSize) {
            val constraints = constrainToIntrinsics(
                Constraints(maxHeight = height)
            )
            max(constraints.minWidth, measurable.maxIntrinsicWidth(height))
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    /**
     * Primary draw method of the modifier. This draws the given painter into [ContentDrawScope],
     * applying the specified alpha and colorFilter. The painter is scaled with [contentScale]
     * and aligned with [alignment] relative to the current bounds, then the content is drawn.
     */
    override fun ContentDrawScope.draw() {
        // If there's one axis not specified use the current size of this layout to fill
        // that missing axis
        val intrinsicSize = painter.intrinsicSize
        // A non-finite intrinsic axis takes this node's drawn size, so scaling still has a source
        // on that axis.
        val srcWidth =
            if (intrinsicSize.hasFiniteWidth) intrinsicSize.width else this.size.width
        val srcHeight =
            if (intrinsicSize.hasFiniteHeight) intrinsicSize.height else this.size.height
        val srcSize = Size(srcWidth, srcHeight)
        // For example, a 400×200 painter in a 100×100 area with Fit draws at 100×50.
        val dstSize =
            if (this.size.width == 0f || this.size.height == 0f) Size.Zero else srcSize *
                    contentScale.computeScaleFactor(srcSize, this.size)

        val size = this.size
        // Sizes are rounded to whole pixels before alignment. With Alignment.Center, 100×50 inside
        // 100×100 is offset by (0, 25).
        val alignedPosition = alignment.align(
            IntSize(Math.round(dstSize.width), Math.round(dstSize.height)),
            IntSize(Math.round(size.width), Math.round(size.height)),
            layoutDirection
        )
        val (dx, dy) = alignedPosition
        // The translation applies only to the painter. drawContent below runs at the original
        // origin and paints over the painter.
        translate(dx.toFloat(), dy.toFloat()) {
            with(painter) {
                draw(dstSize, alpha, colorFilter)
            }
        }
        this.drawContent()
    }

    override fun toString(): String {
        return "PainterModifier(" +
                "painter=$painter, " +
                "sizeToIntrinsics=$sizeToIntrinsics, " +
                "alignment=$alignment, " +
                "alpha=$alpha, " +
                "colorFilter=$colorFilter)"
    }

    /**
     * With false, updates to this node's element do not redraw or remeasure it on their own.
     * Changes to the properties above show only after an explicit invalidation.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    companion object {
        /**
         * A specified width is one in which the value is non-infinite and is not
         * [Float.NaN]
         */
        val Size.hasFiniteWidth: Boolean
            /**
             * Unspecified is rejected before the width is read, and isFinite rejects both infinity
             * and NaN.
             */
            inline get() = this != Size.Unspecified && this.width.isFinite()

        /**
         * A specified height is one in which the value is non-infinite and is not
         * [Float.NaN]
         */
        val Size.hasFiniteHeight: Boolean
            inline get() = this != Size.Unspecified && this.height.isFinite()
    }
}
