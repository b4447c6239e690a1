package font.scale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

internal object Interpolator {
    /**
     * Returns a value that is linearly interpolated between two values from an unevenly spaced set of
     * {@code x} and {@code y} values
     */
    fun interpolate(value: Float, x: FloatArray, y: FloatArray): Float {
        // The table holds only non-negative keys, so the lookup uses the magnitude and the sign is
        // put back on the result; spToDp(-x) is always -spToDp(x).
        val lookupValue = abs(value)
        // Note that both input arrays, x and y, are given in ascending order
        return when (val lastValueIndex = Arrays.binarySearch(x, lookupValue)) {
            in 0..Int.MAX_VALUE -> {
                // Exact match, so we don't need to interpolate
                value.sign * y[lastValueIndex]
            }
            else -> {
                // binarySearch returns -(insertion point) - 1 when the value is not in the array
                val insertionPoint = -(lastValueIndex + 1)
                when {
                    // This holds only when insertionPoint equals x.size, i.e. the value is above
                    // the last key.
                    insertionPoint - 1 >= x.size - 1 -> {
                        // We're off the end of the chart.  Take our best guess at the output
                        // value once we're off the end of the chart.
                        val baseSpValue = x[x.size - 1]
                        val baseDpValue = y[x.size - 1]
                        // Avoid the division by zero
                        when {
                            // Scales along the line from the origin through the last pair: a last
                            // pair of 100 to 200 gives 150 to 300. The signed value is used, so
                            // negatives stay negative.
                            baseSpValue != 0F -> {
                                // Linearly extrapolate the dp value from here to get our best guess
                                baseDpValue / baseSpValue * value
                            }
                            else -> 0F
                        }
                    }
                    else -> {
                        // Linearly interpolate between the two closest values
                        val (aSpValue, aDpValue) =
                            when (insertionPoint) {
                                // Below the first key, the origin stands in as the lower point:
                                // x[0]=8, y[0]=16 and a value of 4 give t=0.5 and 8.
                                0 -> {
                                    // Value is at the beginning, so interpolate between 0sp -> 0dp and the first value
                                    Pair(0F, 0F)
                                }
                                else -> {
                                    // Otherwise we should interpolate between this value and the previous
                                    Pair(x[insertionPoint - 1], y[insertionPoint - 1])
                                }
                            }
                        val bSpValue = x[insertionPoint]
                        val bDpValue = y[insertionPoint]

                        // With neighbours 10 to 15 and 20 to 40, a value of 15 gives t=0.5 and 15
                        // + 25 * 0.5 = 27.5.
                        val t =
                            when {
                                // Equal neighbouring keys would divide by zero; t=0 returns the
                                // lower output.
                                aSpValue == bSpValue -> {
                                    // Avoid a division by zero
                                    0F
                                }
                                else -> {
                                    (lookupValue - aSpValue) / (bSpValue - aSpValue)
                                }
                            }
                        // Clamp t to [0, 1] and restore the sign of the input
                        value.sign * ((bDpValue - aDpValue) * max(0F, min(1F, t)) + aDpValue)
                    }
                }
            }
        }
    }
}

/**
 * Converts between DP and SP pixel increments given a conversion table.
 */
class FontScaleConverter(val spValues: FloatArray, val dpValues: FloatArray) :
    Linearinterpolationkt {
    init {
        // Outputs are read at the same index as the keys, so the lengths must match. binarySearch
        // also needs both arrays in ascending order, which is not checked here.
        require(!(spValues.size != dpValues.size || spValues.isEmpty())) { "Array lengths must match and be nonzero" }
    }

    override fun spToDp(sp: Float): Float = Interpolator.interpolate(sp, spValues, dpValues)

    /**
     * Same table with the roles swapped, so dpValues must be ascending as well.
     */
    override fun dpToSp(dp: Float): Float = Interpolator.interpolate(dp, dpValues, spValues)

    override fun toString(): String =
        "FontScaleConverter{" +
            "fromSpValues=${spValues.contentToString()}" +
            ", toDpValues=${dpValues.contentToString()}" +
            "}"

    /**
     * Equality compares array contents, not array identity.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }
            other !is FontScaleConverter -> {
                false
            }
            else -> spValues.contentEquals(other.spValues) && dpValues.contentEquals(other.dpValues)
        }
    }

    /**
     * The hash follows the array contents to stay consistent with equals, so it changes if either
     * array is modified.
     */
    override fun hashCode(): Int {
        var result = spValues.contentHashCode()
        result = 31 * result + dpValues.contentHashCode()
        return result
    }
}
