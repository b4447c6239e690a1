/*
 * Flips expandedState between true and false and sets layoutFlags.d to true on every call.
 */
package app.company.info

import v1.m1_2

class ToggleExpandAction(val expandedState: m1_2<Boolean>,
                         val layoutFlags: i4.o_2) : ed0.a_2<pc0.b0_2> {

    override fun invoke(): pc0.b0_2 {
        expandedState.value = expandedState.value as Boolean xor true
        layoutFlags.d = true
        return pc0.b0_2.a
    }
}
