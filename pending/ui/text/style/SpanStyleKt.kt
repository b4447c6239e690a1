/*
 * Builds span styles by laying optional values over a base SpanStyle, and blends packed text
 * sizes. mergeSpanStyle first checks whether each supplied value is unset or already equal to the
 * base, and if so returns the base itself. Otherwise it resolves one foreground brush from the
 * brush, alpha and color arguments, then fills each other field from the argument or the base. 16L
 * is the unset marker for colors, and TextUnits.isUnspecified is the test for sizes. lerpColor
 * blends two sizes only when both are set; otherwise selectByFraction picks one.
 */
package ui.text.style

import app.colors.ColorAlpha
import app.compose4.TextSize
import app.compose4.areSameSpace
import app.compose4.spaceName
import app.graphics.brush.BrushAlpha
import app.graphics.brush.BrushFilter
import app.graphics.brush.BrushFromImage
import app.graphics.brush.BrushShadow
import app.graphics.brush.BrushSolidColor
import app.graphics.brush.ShaderBrushHolder
import app.graphics.color.Brush
import app.graphics.color.BrushImage
import app.graphics.color.BrushSolid
import app.graphics.color.FontFamilyRef
import app.graphics.color.colorBlack
import app.graphics.color.colorEquals
import app.graphics.color.colorUnspecified
import app.graphics.drawing.TextGeometricTransform
import app.math.Interpolation
import app.units.TextUnits
import ui.text.font.SpanFontFamily
import ui.text.font.SpanFontWeight
import ui.text.font.SpanTextDecoration
import ui.text.font.SpanTextStyle
import util.locale.FontVariation
import kotlin.NoWhenBranchMatchedException

val defaultFontSize = TextUnits.sp(14)
val zeroSize = TextUnits.sp(0)
val defaultColor = colorBlack
/**
 * Uses the unspecified brush when colorUnspecified equals the 16L unset marker this file checks
 * for; otherwise it wraps that color in a solid brush.
 */
val defaultBrush: ShaderBrushHolder = if (colorUnspecified == 16L) {
    ShaderBrushHolder.BrushUnspecified
} else {
    BrushSolidColor(colorUnspecified)
}

/**
 * Returns [base] when none of the given values would change it; otherwise builds a new style
 * that takes each given value and falls back to [base] for the unset ones.
 * A color or background of 16L counts as unset.
 */
public fun mergeSpanStyle(
    base: SpanStyle,
    color: Long,
    brush: Brush?,
    alpha: Float,
    fontSize: Long,
    fontStyle: SpanTextStyle?,
    fontFamily: SpanFontFamily?,
    textDecoration: SpanTextDecoration?,
    fontWeight: SpanFontWeight?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    backgroundAlpha: BrushAlpha?,
    shadow: BrushShadow?,
    fontVariation: FontVariation?,
    background: Long,
    filter: BrushFilter?,
    fontFamilyRef: FontFamilyRef?,
    resolveState: ResolveCardStateContinuation?,
    geometricTransform: TextGeometricTransform?,
): SpanStyle {
    // A null argument, a 16L color or an unspecified size passes its test, but brush does not: it
    // must equal the base brush itself. So passing null while the base has a brush forces a new
    // style. The color test is skipped when a brush is given, alpha counts only with a brush, and
    // fontWeight is compared by identity rather than equals.
    if (
        (TextUnits.isUnspecified(fontSize) || TextSize.areEqual(fontSize, base.fontSize)) &&
        (brush != null || color == 16L || colorEquals(color, base.textForegroundStyle.color)) &&
        (fontFamily == null || fontFamily == base.fontFamily) &&
        (fontStyle == null || fontStyle == base.fontStyle) &&
        (fontWeight == null || fontWeight === base.fontWeight) &&
        (TextUnits.isUnspecified(letterSpacing) || TextSize.areEqual(letterSpacing, base.letterSpacing)) &&
        (filter == null || filter == base.filter) &&
        brush == base.textForegroundStyle.brush &&
        (brush == null || alpha == base.textForegroundStyle.alpha) &&
        (textDecoration == null || textDecoration == base.textDecoration) &&
        (fontFeatureSettings == null || fontFeatureSettings == base.fontFeatureSettings) &&
        (backgroundAlpha == null || backgroundAlpha == base.backgroundAlpha) &&
        (shadow == null || shadow == base.shadow) &&
        (fontVariation == null || fontVariation == base.fontVariation) &&
        (background == 16L || colorEquals(background, base.background)) &&
        (fontFamilyRef == null || fontFamilyRef == base.fontFamilyRef) &&
        (resolveState == null || resolveState == base.resolveState) &&
        (geometricTransform == null || geometricTransform == base.geometricTransform)
    ) {
        // Returns the same instance, so no new style is allocated.
        return base
    }

    // Stays unspecified when neither brush nor color is given, or when a solid brush modulated by
    // alpha comes out as 16L.
    var newBrush: ShaderBrushHolder = ShaderBrushHolder.BrushUnspecified
    if (brush != null) {
        // Only solid and image brushes are handled; any other Brush subtype throws
        // NoWhenBranchMatchedException.
        when (brush) {
            is BrushSolid -> {
                val modulated = ColorAlpha.modulate(alpha, brush.value)
                if (modulated != 16L) {
                    newBrush = BrushSolidColor(modulated)
                }
            }
            is BrushImage -> newBrush = BrushFromImage(brush, alpha)
            else -> throw NoWhenBranchMatchedException()
        }
    } else if (color != 16L) {
        // Reached only without a brush, so a given brush always wins over color.
        newBrush = BrushSolidColor(color)
    }

    // Each field takes the argument when it is set and the base value otherwise. The Long fields
    // use the unspecified or 16L tests instead of the elvis operator.
    return SpanStyle(
        textForegroundStyle = base.textForegroundStyle.merge(newBrush),
        fontWeight = if (fontWeight == null) base.fontWeight else fontWeight,
        fontSize = if (TextUnits.isUnspecified(fontSize)) base.fontSize else fontSize,
        fontStyle = fontStyle ?: base.fontStyle,
        fontFamily = fontFamily ?: base.fontFamily,
        textDecoration = textDecoration ?: base.textDecoration,
        fontFeatureSettings = fontFeatureSettings ?: base.fontFeatureSettings,
        letterSpacing = if (TextUnits.isUnspecified(letterSpacing)) base.letterSpacing else letterSpacing,
        backgroundAlpha = backgroundAlpha ?: base.backgroundAlpha,
        shadow = shadow ?: base.shadow,
        fontVariation = fontVariation ?: base.fontVariation,
        background = if (background == 16L) base.background else background,
        filter = filter ?: base.filter,
        fontFamilyRef = fontFamilyRef ?: base.fontFamilyRef,
        resolveState = resolveState ?: base.resolveState,
        geometricTransform = geometricTransform ?: base.geometricTransform,
    )
}

/** Returns [start] below the halfway point and [stop] otherwise. */
internal fun <T> selectByFraction(fraction: Float, start: T, stop: T): T = if (fraction < 0.5f) start else stop

/**
 * Linearly interpolates between two packed text sizes of the same unit type.
 *
 * When either size is unset, one of the two is picked by [fraction] instead.
 */
internal fun lerpColor(start: Long, stop: Long, fraction: Float): Long {
    // Interpolates only when both sizes are set; otherwise it falls through to the discrete pick
    // below.
    if (!TextUnits.isUnspecified(start) && !TextUnits.isUnspecified(stop)) {
        if (TextUnits.isUnspecified(start) || TextUnits.isUnspecified(stop)) {
            throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
        }
        // Sizes of different unit types cannot be blended, so this throws with both type names in
        // the message.
        if (!areSameSpace(TextSize.typeOf(start), TextSize.typeOf(stop))) {
            val message = "Cannot perform operation for " + spaceName(TextSize.typeOf(start)) +
                " and " + spaceName(TextSize.typeOf(stop))
            throw IllegalArgumentException(message)
        }
        // The second argument is start masked with 0xff00000000L, so those bits of the result come
        // from start.
        return TextUnits.pack(
            Interpolation.lerp(TextSize.valueOf(start), TextSize.valueOf(stop), fraction),
            0xff00000000L and start,
        )
    }
    // With an unset size the result jumps rather than blends. A fraction of 0.3 returns start,
    // while 0.5 or more returns stop, because the test is strictly below 0.5.
    return selectByFraction(fraction, TextSize(start), TextSize(stop)).packed
}
