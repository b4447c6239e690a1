/*
 * Reacts to chat actions by hiding or showing the keyboard, but only while the lifecycle owner is
 * at least STARTED. Each time the owner reaches STARTED, a fresh MessageFlowCollector subscribes
 * to the flow in that lifecycle scope, and each action goes to a SendResultHandler. The handler
 * updates the loading state or input controller first, then notifies the optional callback.
 */
package app.message.contact

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.chat.action.ChatAction
import input.InputController
import input.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.support.FlowWrapper
import app.ui3.SendCallback

class MessageInputCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val messageFlow: FlowWrapper<ChatAction>,
    private val inputController: InputController,
    private val listener: SendCallback?,
    private val loadingState: LoadingState
) {
    class MessageFlowCollector(
        private val messageFlow: FlowWrapper<ChatAction>,
        private val inputController: InputController,
        private val listener: SendCallback?,
        private val loadingState: LoadingState
    ) {
        class SendResultHandler(
            private val inputController: InputController,
            private val listener: SendCallback?,
            private val loadingState: LoadingState
        ) {
            /**
             * The state change runs even when listener is null. Only the callback is skipped, so
             * the loading state is cleared or input activated regardless.
             */
            suspend operator fun invoke(sendResult: ChatAction) {
                when (sendResult) {
                    is ChatAction.HideKeyboard -> {
                        loadingState.clear(false)
                        listener?.hide()
                    }
                    is ChatAction.ShowKeyboard -> {
                        inputController.activate()
                        listener?.show()
                    }
                }
            }
        }

        /**
         * launchIn returns at once. Collection lives as a child of scope and stops when scope is
         * cancelled.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            messageFlow
                .onEach(SendResultHandler(inputController, listener, loadingState)::invoke)
                .launchIn(scope)
        }
    }

    suspend operator fun invoke() {
        // Actions are only collected while the owner is at least STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A new collector is built on every restart, so no handler state carries over between
            // STARTED periods.
            MessageFlowCollector(messageFlow, inputController, listener, loadingState).invoke(this)
        }
    }
}
