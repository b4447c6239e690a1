package app.graphics.color

import android.os.Build
import androidx.annotation.RequiresApi
import app.handlers.EotfAdapter
import app.handlers.OetfAdapter
import colorspace.ColorSpaceSpec
import colorspace.ColorSpaceSpecs
import colorspace.RgbColorSpaceSpec
import colorspace.TransferParametersSpec
import colorspace.WhitePointSpec

/**
 * Known specs map to the platform's shared named instances. Any other RgbColorSpaceSpec builds a
 * new Rgb, and everything else falls back to sRGB.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun ColorSpaceSpec.toAndroidColorSpace(): android.graphics.ColorSpace {
    return when (this) {
        ColorSpaceSpecs.SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)
        ColorSpaceSpecs.ACES -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACES)
        ColorSpaceSpecs.ACESCG -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACESCG)
        ColorSpaceSpecs.ADOBE_RGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ADOBE_RGB)
        ColorSpaceSpecs.BT2020 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020)
        ColorSpaceSpecs.BT709 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT709)
        ColorSpaceSpecs.CIE_LAB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_LAB)
        ColorSpaceSpecs.CIE_XYZ -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_XYZ)
        ColorSpaceSpecs.DCI_P3 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DCI_P3)
        ColorSpaceSpecs.DISPLAY_P3 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DISPLAY_P3)
        ColorSpaceSpecs.EXTENDED_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.EXTENDED_SRGB)
        ColorSpaceSpecs.LINEAR_EXTENDED_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        ColorSpaceSpecs.LINEAR_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_SRGB)
        ColorSpaceSpecs.NTSC_1953 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.NTSC_1953)
        ColorSpaceSpecs.PRO_PHOTO_RGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.PRO_PHOTO_RGB)
        ColorSpaceSpecs.SMPTE_C -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SMPTE_C)
        is RgbColorSpaceSpec -> {
            val whitePoint = whitePoint.toArray()
            val transferParameters: android.graphics.ColorSpace.Rgb.TransferParameters? = transferParameters?.let {
                // Android expects a, b, c, d, e, f and then the exponent last.
                android.graphics.ColorSpace.Rgb.TransferParameters(
                    it.a, it.b,
                    it.c,
                    it.d,
                    it.e,
                    it.f,
                    it.gamma
                )
            }
            // A parametric transfer function wins. oetf, eotf, min and max are only used when no
            // parameters exist.
            if (transferParameters != null) {
                android.graphics.ColorSpace.Rgb(
                    name,
                    primaries,
                    whitePoint,
                    transferParameters
                )
            } else {
                android.graphics.ColorSpace.Rgb(
                    name,
                    primaries,
                    whitePoint,
                    OetfWrapper(oetf),
                    EotfWrapper(eotf),
                    min,
                    max
                )
            }
        }

        else -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun android.graphics.ColorSpace.toColorSpace(): ColorSpaceSpec {
    // Platform ids of named spaces equal their Named ordinal. Custom spaces never match these
    // branches.
    return when (id) {
        android.graphics.ColorSpace.Named.SRGB.ordinal -> ColorSpaceSpecs.SRGB
        android.graphics.ColorSpace.Named.ACES.ordinal -> ColorSpaceSpecs.ACES
        android.graphics.ColorSpace.Named.ACESCG.ordinal -> ColorSpaceSpecs.ACESCG
        android.graphics.ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaceSpecs.ADOBE_RGB
        android.graphics.ColorSpace.Named.BT2020.ordinal -> ColorSpaceSpecs.BT2020
        android.graphics.ColorSpace.Named.BT709.ordinal -> ColorSpaceSpecs.BT709
        android.graphics.ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaceSpecs.CIE_LAB
        android.graphics.ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaceSpecs.CIE_XYZ
        android.graphics.ColorSpace.Named.DCI_P3.ordinal -> ColorSpaceSpecs.DCI_P3
        android.graphics.ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaceSpecs.DISPLAY_P3
        android.graphics.ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaceSpecs.EXTENDED_SRGB
        android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaceSpecs.LINEAR_EXTENDED_SRGB
        android.graphics.ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaceSpecs.LINEAR_SRGB
        android.graphics.ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaceSpecs.NTSC_1953
        android.graphics.ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaceSpecs.PRO_PHOTO_RGB
        android.graphics.ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaceSpecs.SMPTE_C
        else -> if (this is android.graphics.ColorSpace.Rgb) {
            val parameters = transferParameters
            val wpValue = whitePoint
            val white: WhitePointSpec
            // A three-component white point is in XYZ and is reduced to xy chromaticity.
            if (wpValue.size == 3) {
                // For example, XYZ (0.9505, 1.0, 1.089) sums to 3.0395, giving x = 0.3127 and y =
                // 0.3290.
                val sum = wpValue[0] + wpValue[1] + wpValue[2]
                val x = wpValue[0] / sum
                val y = wpValue[1] / sum
                white = WhitePointSpec(x, y)
            } else {
                // A two-component white point is already xy and is kept as is.
                white = WhitePointSpec(wpValue[0], wpValue[1])
            }
            RgbColorSpaceSpec(
                name = name,
                primaries = primaries,
                whitePoint = white,
                xyzTransformMatrix = transform,
                oetf = OetfAdapter(this),
                eotf = EotfAdapter(this),
                min = getMinValue(0),
                max = getMaxValue(0),
                transferParameters = parameters?.let {
                    // The spec constructor takes the exponent g first, the reverse of the Android
                    // order used above.
                    TransferParametersSpec(
                        it.g, it.a,
                        it.b,
                        it.c,
                        it.d,
                        it.e,
                        it.f
                    )
                },
                id = id
            )
        } else {
            // Non-RGB spaces without a named id fall back to sRGB.
            ColorSpaceSpecs.SRGB
        }
    }
}
