package app.companydetail2

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class NestedScrollFlingConnection(
    val layoutState: ScrollState
) : NestedScrollConnection {
    // Positive deltas pass through untouched; negative ones are first handed to the state.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y > 0f) return Offset.Zero
        val delta = -available.y
        val consumed = layoutState.dispatchRawDelta(delta)
        // Example: an available y of -30 gives a delta of 30. If the state takes 20, this returns
        // (0, -20).
        return Offset(0f, -consumed)
    }
}
