/*
 * Converts colour spaces between Compose's colour-space model and android.graphics.ColorSpace, in
 * both directions, on API 26 and later. Both functions first match the sixteen predefined spaces
 * one-to-one. An RGB space that matches none of them is rebuilt field by field from its name,
 * primaries, white point and transfer description. Any other space falls back to sRGB. The two
 * functions share no state and can be called in either order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics.color

import android.os.Build
import androidx.annotation.RequiresApi
import app.handlers.EotfAdapter
import app.handlers.OetfAdapter
import androidx.compose.ui.graphics.colorspace.ColorSpace as ColorSpaceSpec
import androidx.compose.ui.graphics.colorspace.ColorSpaces as ColorSpaceSpecs
import androidx.compose.ui.graphics.colorspace.Rgb as RgbColorSpaceSpec
import androidx.compose.ui.graphics.colorspace.TransferParameters as TransferParametersSpec
import androidx.compose.ui.graphics.colorspace.WhitePoint as WhitePointSpec

/**
 * Returns the platform singleton for a predefined Compose space and builds a new platform Rgb for
 * any other RGB space.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun ColorSpaceSpec.toAndroidColorSpace(): android.graphics.ColorSpace {
    // The branches are checked by equality in order, so the named constants must stay ahead of the
    // is RgbColorSpaceSpec branch. Several of those constants are Rgb instances and would
    // otherwise be rebuilt as unnamed custom spaces.
    return when (this) {
        ColorSpaceSpecs.Srgb -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)
        ColorSpaceSpecs.Aces -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACES)
        ColorSpaceSpecs.Acescg -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACESCG)
        ColorSpaceSpecs.AdobeRgb -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ADOBE_RGB)
        ColorSpaceSpecs.Bt2020 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020)
        ColorSpaceSpecs.Bt709 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT709)
        ColorSpaceSpecs.CieLab -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_LAB)
        ColorSpaceSpecs.CieXyz -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_XYZ)
        ColorSpaceSpecs.DciP3 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DCI_P3)
        ColorSpaceSpecs.DisplayP3 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DISPLAY_P3)
        ColorSpaceSpecs.ExtendedSrgb -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.EXTENDED_SRGB)
        ColorSpaceSpecs.LinearExtendedSrgb -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        ColorSpaceSpecs.LinearSrgb -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_SRGB)
        ColorSpaceSpecs.Ntsc1953 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.NTSC_1953)
        ColorSpaceSpecs.ProPhotoRgb -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.PRO_PHOTO_RGB)
        ColorSpaceSpecs.SmpteC -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SMPTE_C)
        is RgbColorSpaceSpec -> {
            // Converts the Compose white point to the float array form that the platform
            // constructors accept.
            val whitePoint = whitePoint.toArray()
            // The fields are copied by name because the two types order them differently: Compose
            // keeps gamma separately, and the platform takes it last as g.
            val transferParameters: android.graphics.ColorSpace.Rgb.TransferParameters? = transferParameters?.let {
                android.graphics.ColorSpace.Rgb.TransferParameters(
                    it.a, it.b,
                    it.c,
                    it.d,
                    it.e,
                    it.f,
                    it.gamma
                )
            }
            // A parametric curve uses the constructor that derives the OETF and EOTF from the
            // parameters. Without one, the Compose functions are wrapped instead.
            if (transferParameters != null) {
                android.graphics.ColorSpace.Rgb(
                    name,
                    primaries,
                    whitePoint,
                    transferParameters
                )
            } else {
                // Only component 0's min and max are passed, so that single range applies to every
                // channel of the platform space.
                android.graphics.ColorSpace.Rgb(
                    name,
                    primaries,
                    whitePoint,
                    OetfWrapper(oetf),
                    EotfWrapper(eotf),
                    getMinValue(0),
                    getMaxValue(0)
                )
            }
        }

        else -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)
    }
}

/**
 * Maps a platform colour space back to Compose, reusing the Compose predefined constants where the
 * id matches.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun android.graphics.ColorSpace.toColorSpace(): ColorSpaceSpec {
    // The id of a predefined platform space equals its Named ordinal. Spaces built at runtime
    // therefore miss every branch and reach the else branch.
    return when (id) {
        android.graphics.ColorSpace.Named.SRGB.ordinal -> ColorSpaceSpecs.Srgb
        android.graphics.ColorSpace.Named.ACES.ordinal -> ColorSpaceSpecs.Aces
        android.graphics.ColorSpace.Named.ACESCG.ordinal -> ColorSpaceSpecs.Acescg
        android.graphics.ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaceSpecs.AdobeRgb
        android.graphics.ColorSpace.Named.BT2020.ordinal -> ColorSpaceSpecs.Bt2020
        android.graphics.ColorSpace.Named.BT709.ordinal -> ColorSpaceSpecs.Bt709
        android.graphics.ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaceSpecs.CieLab
        android.graphics.ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaceSpecs.CieXyz
        android.graphics.ColorSpace.Named.DCI_P3.ordinal -> ColorSpaceSpecs.DciP3
        android.graphics.ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaceSpecs.DisplayP3
        android.graphics.ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaceSpecs.ExtendedSrgb
        android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaceSpecs.LinearExtendedSrgb
        android.graphics.ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaceSpecs.LinearSrgb
        android.graphics.ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaceSpecs.Ntsc1953
        android.graphics.ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaceSpecs.ProPhotoRgb
        android.graphics.ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaceSpecs.SmpteC
        else -> if (this is android.graphics.ColorSpace.Rgb) {
            val parameters = transferParameters
            val wpValue = whitePoint
            val white: WhitePointSpec
            // A three-component white point is in XYZ and is reduced to xy chromaticity.
            if (wpValue.size == 3) {
                // For example, the D65 XYZ values 0.9505, 1.0, 1.089 sum to 3.0395, which gives x
                // ≈ 0.3127 and y ≈ 0.3290.
                val sum = wpValue[0] + wpValue[1] + wpValue[2]
                val x = wpValue[0] / sum
                val y = wpValue[1] / sum
                white = WhitePointSpec(x, y)
            } else {
                white = WhitePointSpec(wpValue[0], wpValue[1])
            }
            // The platform's own transform matrix and id are carried over. The OETF and EOTF
            // adapters keep this platform object and evaluate its curves on demand.
            RgbColorSpaceSpec(
                name = name,
                primaries = primaries,
                whitePoint = white,
                transform = transform,
                oetf = OetfAdapter(this),
                eotf = EotfAdapter(this),
                min = getMinValue(0),
                max = getMaxValue(0),
                transferParameters = parameters?.let {
                    // The reverse of the mapping in toAndroidColorSpace: the platform's trailing g
                    // becomes the leading gamma argument.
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
            // Non-RGB spaces outside the named set, such as custom Lab or XYZ spaces, are reported
            // as sRGB.
            ColorSpaceSpecs.Srgb
        }
    }
}
