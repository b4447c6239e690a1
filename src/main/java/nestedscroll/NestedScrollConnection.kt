/*
 * Callbacks a node implements to take part in nested scrolling. Every default returns zero, which
 * consumes nothing, so implementers override only the phases they need.
 */
package nestedscroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

interface NestedScrollConnection {

    fun onPreScroll(source: NestedScrollSource, available: Offset): Offset = Offset.Zero

    suspend fun onPreFling(available: Velocity): Velocity = Velocity.Zero

    fun onPostScroll(consumed: Offset, source: NestedScrollSource, available: Offset): Offset {
        return Offset.Zero

    }

    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return Velocity.Zero

    }
}
