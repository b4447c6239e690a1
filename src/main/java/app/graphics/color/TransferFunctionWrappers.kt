package app.graphics.color

import androidx.compose.ui.graphics.colorspace.WhitePoint
import java.util.function.DoubleUnaryOperator

/** Hands a Compose transfer function to the platform colour space as its opto-electronic function. */
class OetfWrapper(private val oetf: (Double) -> Double) : DoubleUnaryOperator {
    override fun applyAsDouble(operand: Double): Double = oetf(operand)
}

/** Hands a Compose transfer function to the platform colour space as its electro-optical function. */
class EotfWrapper(private val eotf: (Double) -> Double) : DoubleUnaryOperator {
    override fun applyAsDouble(operand: Double): Double = eotf(operand)
}

/** The white point as the xy chromaticity pair that the platform colour space takes. */
fun WhitePoint.toArray(): FloatArray = floatArrayOf(x, y)
