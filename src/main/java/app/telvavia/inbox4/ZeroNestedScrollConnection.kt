package app.telvavia.inbox4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

// Consumes the horizontal part of every scroll and fling before the child sees it.
class ZeroNestedScrollConnection : NestedScrollConnection {

    /**
     * The x part is reported as consumed, so a drag of (30, 12) reaches the child as (0, 12).
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return available.copy(y = 0f)
    }

    /**
     * Flings are split the same way, so horizontal velocity never reaches the child.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        return available.copy(y = 0f)
    }
}
