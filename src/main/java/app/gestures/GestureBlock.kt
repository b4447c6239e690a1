package app.gestures

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import gesture.awaitEachGesture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The body run in the gesture's own coroutine scope: for each gesture on [scope] it tells [state]
 * where the first pointer went down, then where it was lifted, or that the gesture was cancelled.
 */
class GestureBlock(
    private val scope: PointerInputScope,
    private val state: GestureState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            scope.awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = false)
                state.onDown(down.position)
                val up = waitForUpOrCancellation()
                if (up != null) {
                    state.onUp(up.position)
                } else {
                    state.onCancel()
                }
            }
        }
    }
}
