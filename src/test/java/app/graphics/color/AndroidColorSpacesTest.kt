/*
 * Checks the two conversions between Compose colour spaces and android.graphics.ColorSpace. A
 * named space must map to the very same shared instance in each direction. A custom platform Rgb
 * space must arrive with its white point reduced to xy chromaticity and its transfer parameters
 * reordered. A custom Compose Rgb built from plain functions must keep its component range and
 * transfer function on the platform side.
 */
package app.graphics.color

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Conversion between Compose colour spaces and the platform's. */
@RunWith(RobolectricTestRunner::class)
class AndroidColorSpacesTest {

    @Test
    fun namedSpacesMapToTheSharedInstancesBothWays() {
        val platformP3 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DISPLAY_P3)
        // assertSame, not assertEquals: the conversion must return the shared
        // ColorSpaces.DisplayP3 object rather than an equal copy, and likewise the platform's own
        // DISPLAY_P3 instance on the way back.
        assertSame(ColorSpaces.DisplayP3, platformP3.toColorSpace())
        assertSame(platformP3, ColorSpaces.DisplayP3.toAndroidColorSpace())
    }

    @Test
    fun customPlatformSpaceKeepsItsWhitePointAndItsParametersWithTheExponentFirst() {
        // The platform constructor takes the exponent g last, after a, b, c, d, e and f. The
        // Compose TransferParameters asserted below takes it first, and that reordering is what
        // this test pins.
        val parameters = android.graphics.ColorSpace.Rgb.TransferParameters(0.9, 0.1, 0.05, 0.04, 0.0, 0.0, 2.2)
        val primaries = floatArrayOf(0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f)
        val platform = android.graphics.ColorSpace.Rgb("custom", primaries, floatArrayOf(0.9505f, 1.0f, 1.089f), parameters)

        val converted = platform.toColorSpace() as Rgb

        // The XYZ white point (0.9505, 1, 1.089) comes over as xy (0.3127, 0.3290).
        assertEquals(0.3127f, converted.whitePoint.x, 0.0001f)
        assertEquals(0.3290f, converted.whitePoint.y, 0.0001f)
        // e and f are zero here, so the Compose defaults for the two trailing parameters let the
        // five-argument form compare equal.
        assertEquals(TransferParameters(2.2, 0.9, 0.1, 0.05, 0.04), converted.transferParameters)
    }

    @Test
    fun customComposeSpaceWithoutParametersKeepsItsRangeOnThePlatform() {
        // Built from an OETF of x squared and an EOTF of square root instead of
        // TransferParameters, with a component range of -1 to 2 rather than 0 to 1.
        val compose = Rgb(
            "square",
            floatArrayOf(0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f),
            WhitePoint(0.3127f, 0.3290f),
            { x -> x * x },
            { x -> Math.sqrt(x) },
            -1f,
            2f,
        )

        val platform = compose.toAndroidColorSpace() as android.graphics.ColorSpace.Rgb

        assertEquals(-1f, platform.getMinValue(0), 0f)
        assertEquals(2f, platform.getMaxValue(0), 0f)
        // The OETF squares its input, so 0.5 maps to 0.25; matching to 1e-9 shows the function
        // itself came across.
        assertEquals(0.25, platform.oetf.applyAsDouble(0.5), 1e-9)
    }
}
