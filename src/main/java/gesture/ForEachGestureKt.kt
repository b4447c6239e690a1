package gesture

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Waits until no pointer of the current event is pressed, reading further events in the
 * [PointerEventPass.Final] pass.
 */
suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    var event = currentEvent
    // Checks the event already in hand first, so when every pointer is already up this returns
    // without awaiting another event.
    while (event.changes.any { it.pressed }) {
        event = awaitPointerEvent(pass = PointerEventPass.Final)
    }
}

/**
 * Runs [block] for each gesture while the calling coroutine is active, waiting for all
 * pointers to be up before the next gesture starts. A [CancellationException] thrown while
 * the coroutine is still active only ends the current gesture.
 */
suspend fun PointerInputScope.awaitEachGesture(
    block: suspend AwaitPointerEventScope.() -> Unit
) {
    // Captured before entering awaitPointerEventScope, so the isActive checks below test the
    // calling coroutine.
    val currentContext = coroutineContext
    awaitPointerEventScope {
        while (currentContext.isActive) {
            try {
                block()
                awaitAllPointersUp()
            } catch (e: CancellationException) {
                if (currentContext.isActive) {
                    // the gesture was cancelled but the coroutine goes on: wait for the pointers to lift
                    awaitAllPointersUp()
                } else {
                    // The caller itself is cancelled, so the exception must keep propagating and
                    // end the loop.
                    throw e
                }
            }
        }
    }
}
