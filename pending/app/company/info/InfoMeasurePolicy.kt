/*
 * Measures through chainDescriptor.f and places through chainDescriptor.e, using the same
 * measurables list for both; sizeState and dirtyState are read on either side of the f call.
 */
package app.company.info

import app.compose5.g1_2
import app.compose5.l0_2
import app.compose5.m0_2
import app.compose5.n0_2
import app.compose5.p0_2
import v1.m1_2

class InfoMeasurePolicy(val sizeState: m1_2<*>,
                        val chainDescriptor: i4.w_2,
                        val constraints: i4.o_2,
                        val dirtyState: m1_2<*>) : m0_2 {

    override fun i(scope: p0_2, measurables: List<l0_2>, constraints: Long): n0_2 {
        // The value is read and discarded, so the read happens inside this measure call.
        sizeState.value
        val layoutDirection = scope.layoutDirection
        var size = this.chainDescriptor.f(constraints, layoutDirection, this.constraints, measurables)
        dirtyState.value
        // The Long from f packs two Ints, the upper 32 bits first and the lower 32 second;
        // 0x0000000A00000014 gives 10 and 20.
        return scope.A0((size shr 32).toInt(), (size and 4294967295L).toInt(), qc0.y_2.a,
            ed0.l_2<g1_2.a_2, pc0.b0_2> { placementScope ->
                chainDescriptor.e(placementScope, measurables)
                pc0.b0_2.a
            })
    }
}
