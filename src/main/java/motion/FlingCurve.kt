/*
 * Builds a table of 101 spline samples once, when the companion is initialised. It answers fling
 * queries by linear interpolation within that table. computeFlingResult clamps its input to 0..1
 * and finds the two surrounding samples. It returns the interpolated value as distanceCoefficient
 * and the local slope as velocityCoefficient. The init block finds each sample's parameter with
 * two bisection searches per step.
 */
package motion

import kotlin.math.abs

internal class FlingCurve {

  data class FlingResult(
    val distanceCoefficient: Float,
    val velocityCoefficient: Float
  )

  companion object {
    private const val SPLINE_POSITION_SCALE = 100

    /**
     * It has 101 entries, so index + 1 stays in range for any index below 100.
     */
    private val samples = FloatArray(SPLINE_POSITION_SCALE + 1)

    init {
      // Precompute spline samples. The lower bounds of both searches carry over between steps.
      val velocityScratch = FloatArray(SPLINE_POSITION_SCALE + 1)
      var x_min = 0f
      var x_max: Float
      var t_min = 0f
      var t_max: Float

      for (i in 0 until SPLINE_POSITION_SCALE) {
        var t_guess: Float = i.toFloat() / SPLINE_POSITION_SCALE
        var x_guess: Float
        var t: Float

        t_max = 1.0f

        // Bisects t until findPositionCoefficient(t) is within TOLERANCE of the target i/100.
        while (true) {
          t = t_min + (t_max - t_min) / 2.0f
          x_guess = findPositionCoefficient(t)
          if (abs(x_guess - t_guess) < TOLERANCE) {
            break
          }
          if (x_guess > t_guess) {
            t_max = t
          } else {
            t_min = t
          }
        }
        // The stored value uses the START_TENSION polynomial, the one findVelocityCoefficient
        // computes, evaluated at the t just found.
        samples[i] = ((1.0f - t) * START_TENSION + t) * (t * 3.0f * (1.0f - t)) + t * t * t
        x_max = 1.0f

        while (true) {
          t = x_min + (x_max - x_min) / 2.0f
          x_guess = findVelocityCoefficient(t)
          if (abs(x_guess - t_guess) < TOLERANCE) {
            break
          }

          if (x_guess > t_guess) {
            x_max = t
          } else {
            x_min = t
          }
        }
        velocityScratch[i] = (t * P2 + (1.0f - t) * P1) * (t * 3.0f * (1.0f - t)) + t * t * t
      }

      // Last control points in both tables will always be 1.0f.
      velocityScratch[SPLINE_POSITION_SCALE] = 1.0f
      samples[SPLINE_POSITION_SCALE] = 1.0f
    }

    /**
     * TOLERANCE is a Double, so the Float difference is widened before the comparison.
     */
    private const val TOLERANCE = 1e-5
    private const val START_TENSION = 0.5f
    private const val END_TENSION = 1.0f
    private const val P1 = START_TENSION * 0.35f
    private const val P2 = 1.0f - END_TENSION * (1.0f - 0.35f)

    private fun findPositionCoefficient(x: Float): Float {
      val a = 3.0f * x * (1.0f - x)
      val b = x * x * x
      return a * (x * P2 + (1.0f - x) * P1) + b
    }

    private fun findVelocityCoefficient(x: Float): Float {
      val a = 3.0f * x * (1.0f - x)
      val b = x * x * x
      return a * ((1.0f - x) * START_TENSION + x) + b
    }

    fun computeFlingResult(input: Float): FlingResult {
      val distanceCoefficient: Float
      val velocityCoefficient: Float

      // Clamping keeps index within 0..100. An input of 1 or more reaches the else branch.
      val clamped = input.coerceIn(0f, 1f)

      val scaled = SPLINE_POSITION_SCALE * clamped
      val index = scaled.toInt()

      if (index < SPLINE_POSITION_SCALE) {
        val min = index.toFloat() / SPLINE_POSITION_SCALE
        val max = (index + 1f) / SPLINE_POSITION_SCALE
        val min2 = samples[index]
        val max2 = samples[index + 1]
        // Take input 0.237: scaled is 23.7, index 23, min 0.23, max 0.24. The slope is
        // (samples[24] - samples[23]) / 0.01, and the distance is samples[23] + 0.007 times that
        // slope.
        velocityCoefficient = (max2 - min2) / (max - min)
        distanceCoefficient = min2 + ((clamped - min) * velocityCoefficient)
      } else {
        // Only a clamped input of exactly 1 lands here, giving full distance and zero slope.
        distanceCoefficient = 1f
        velocityCoefficient = 0F
      }
      return FlingResult(distanceCoefficient, velocityCoefficient)
    }
  }
}
