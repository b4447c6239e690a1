/*
 * Flips expandedState's Boolean on each call, then sets uiState.d to true.
 */
package app.companydetail

import i4.o_2
import v1.m1_2

class ToggleExpandedAction(
    val expandedState: m1_2<Boolean>,
    val uiState: o_2
) : () -> Unit {

    override fun invoke() {
        expandedState.value = !expandedState.value
        uiState.d = true
    }

}
