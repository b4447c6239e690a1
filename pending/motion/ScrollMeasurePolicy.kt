/*
 * Measures every child with the incoming constraints, sizes itself to the largest child width and
 * largest child height, and places every child at the top-left corner. It also publishes that size
 * to state.measuredSize. Once a lookahead pass has run, only lookahead passes update it. The
 * intrinsic queries follow the same largest-child rule.
 */
package motion

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import c4.m_2
import x2.d_2

class ScrollMeasurePolicy(val state: ScrollState) : MeasurePolicy {

  /**
   * Set by the first lookahead measure and never cleared here. After that, ordinary passes stop
   * writing measuredSize.
   */
  var lookaheadFinished:Boolean = false


  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    val placeables = measurables.map { it.measure(constraints) }
    val width = placeables.maxOfOrNull { it.width } ?: 0
    // Width and height are separate maxima, so children of 100x20 and 40x80 give 100x80. With no
    // children the size is 0x0.
    val height = placeables.maxOfOrNull { it.height } ?: 0
    if (isLookingAhead) {
      lookaheadFinished = true
      state.measuredSize.value = m_2(d_2.b(width, height))
    }
    else if (!lookaheadFinished) {
      state.measuredSize.value = m_2(d_2.b(width, height))
    }

    return layout(width, height) {
      placeables.forEach {
        it.place(0, 0)
      }
    }
  }

  override fun IntrinsicMeasureScope.minIntrinsicWidth(
    measurables: List<IntrinsicMeasurable>,
    height: Int
  ): Int {
    // Each intrinsic query returns the largest child's answer, or 0 with no children, matching how
    // measure sizes itself.
    return measurables.maxOfOrNull { it.minIntrinsicWidth(height) } ?: 0
  }

  override fun IntrinsicMeasureScope.maxIntrinsicWidth(
    measurables: List<IntrinsicMeasurable>,
    height: Int
  ): Int {
    return measurables.maxOfOrNull { it.maxIntrinsicWidth(height) } ?: 0
  }

  override fun IntrinsicMeasureScope.minIntrinsicHeight(
    measurables: List<IntrinsicMeasurable>,
    width: Int
  ): Int {
    return measurables.maxOfOrNull { it.minIntrinsicHeight(width) } ?: 0
  }

  override fun IntrinsicMeasureScope.maxIntrinsicHeight(
    measurables: List<IntrinsicMeasurable>,
    width: Int
  ): Int {
    return measurables.maxOfOrNull { it.maxIntrinsicHeight(width) } ?: 0
  }

}
