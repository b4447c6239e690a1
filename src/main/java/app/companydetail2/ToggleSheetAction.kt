/*
 * Function object that flips a boolean state and marks the inline-DSL constraint set dirty on each
 * call, so both recomposition and a constraint rebuild are triggered together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.companydetail2

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

// 再計測用フラグを反転し、制約セットを更新が必要な状態にする
internal class ToggleSheetAction(
    private val state: MutableState<Boolean>,
    private val scrollHandle: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        scrollHandle.knownDirty = true
    }
}
