/*
 * Measure policy that gets the layout size from orientation.f, passing the constraints, the
 * current layout direction, lastY and the children, then lets orientation.e place the children
 * inside that layout.
 */
package app.companydetail2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import i4.o_2
import i4.w_2
import v1.m1_2

class CustomMeasurePolicy(
    val lastHeight: m1_2<*>,
    val orientation: w_2,
    val lastY: o_2,
    val toggle: m1_2<*>,
) :
    MeasurePolicy {

    override fun MeasureScope.measure(
        list: List<Measurable>,
        measurementConstraints: Constraints,
    ): MeasureResult {
        // 状態を読み取り、変更時に再計測されるようにする
        lastHeight.value
        val direction = layoutDirection
        val layoutSize =
            orientation.f(measurementConstraints, direction, lastY, list)
        toggle.value
        // The empty map reports no alignment lines to the parent.
        return layout(layoutSize.width, layoutSize.height, emptyMap()) {
            orientation.e(this, list)
        }
    }

}
