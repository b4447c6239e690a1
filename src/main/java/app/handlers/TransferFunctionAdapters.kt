@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.handlers

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.colorspace.DoubleFunction

/** The platform colour space's opto-electronic function as a Compose transfer function. */
@RequiresApi(Build.VERSION_CODES.O)
class OetfAdapter(private val colorSpace: android.graphics.ColorSpace.Rgb) : DoubleFunction {
    override fun invoke(x: Double): Double = colorSpace.oetf.applyAsDouble(x)
}

/** The platform colour space's electro-optical function as a Compose transfer function. */
@RequiresApi(Build.VERSION_CODES.O)
class EotfAdapter(private val colorSpace: android.graphics.ColorSpace.Rgb) : DoubleFunction {
    override fun invoke(x: Double): Double = colorSpace.eotf.applyAsDouble(x)
}
