/*
 * Gets a Long-packed size from rowMeasurer.f, given the incoming constraints, layout direction,
 * stored constraints object and children, then passes its two halves, an empty map and a block
 * running rowMeasurer.e on the children to measureScope.A0.
 */
package app.companydetail

import app.compose5.g1_2
import app.compose5.l0_2
import app.compose5.m0_2
import app.compose5.n0_2
import app.compose5.p0_2
import i4.o_2
import i4.w_2
import v1.m1_2

class ConstraintMeasurePolicy(
    val leadingState: m1_2<*>,
    val rowMeasurer: w_2,
    val constraints: o_2,
    val trailingState: m1_2<*>
) : m0_2 {

    override fun i(
        measureScope: p0_2,
        list: List<l0_2>,
        constraints: Long
    ): n0_2 {
        // Read so that a change of this state triggers a new measure pass.
        leadingState.value
        val layoutDirection = measureScope.layoutDirection
        val size = rowMeasurer.f(constraints, layoutDirection, this.constraints, list)
        trailingState.value

        // The upper 32 bits go first and the lower 32 bits second: a size of 0x0000006400000032
        // gives 100 and 50.
        return measureScope.A0(
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            emptyMap()
        ) { placementScope: g1_2.a_2 ->
            rowMeasurer.e(placementScope, list)
        }
    }

}
