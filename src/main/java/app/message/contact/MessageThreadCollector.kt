package app.message.contact

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.chat.action.ChatAction
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MessageThreadCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val actions: Flow<ChatAction>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) {
    suspend fun collect() {
        // Actions are collected only while STARTED and collection restarts when the owner returns
        // to STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            actions.onEach { action ->
                if (action is ChatAction.ScrollToBottom) {
                    // Launched in scope rather than the lifecycle block, so dropping below STARTED
                    // doesn't cancel a pending scroll. Each ScrollToBottom gets its own delayed
                    // scroll.
                    scope.launch {
                        delay(100)
                        listState.animateScrollToItem(action.index)
                    }
                }
            }.launchIn(this)
        }
    }
}
