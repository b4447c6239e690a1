/*
 * Shows the memo editing screen for the activity's current memo, forwarding each edit to the
 * action handler and returning the result on close.
 */
package com.welrerio.feature.zenroza.vallanix.editmemo

import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.ComposeParts
import androidx.compose.runtime.collectAsState

@Composable
internal fun MemoContent(context: VallaNixMemoActivity) {
    // Collecting the state recomposes the screen whenever the edited memo changes.
    val memo = context.viewModel.uiState.collectAsState().value.editingMemo.value
    ComposeParts.EditMemoScreen(
        {
            context.sendResult(context)
            context.finish()
        },
        memo,
        { newMemo -> context.actionHandler.changeMemo(newMemo) },
    )
}
