/*
 * Shows one of several virtual-card child views inside a frame according to a VirtualCardState,
 * then binds that child with the state and screen. bindState first sets which children are
 * visible, then calls the matching child's bind method. For two branches it first suspends until
 * the next pre-draw pass. The last bound state is kept in a field so that repeated calls with an
 * equal state do nothing. That field is reset if a wait for layout is cancelled.
 */
package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import databinding.MainHomeViewHomeVirtualCardBinding
import app.home.McScreen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import locale.LocaleSetting
import app.promotion2.VirtualCardState
import kotlin.coroutines.resume

class HomeVirtualCardView : FrameLayout {

    private val binding = MainHomeViewHomeVirtualCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    /**
     * Last state passed to bindState. It is null before the first bind and after a cancelled
     * layout wait.
     */
    private var state: VirtualCardState? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    suspend fun bindState(
        state: VirtualCardState,
        screen: McScreen,
        localeSetting: LocaleSetting,
    ) {
        // The equality check skips both the visibility changes and the child bind when the state
        // has not changed.
        if (state == this.state) return
        // The state is stored before any suspension and cleared again if this call is cancelled
        // while waiting, so a later call with the same state binds again.
        this.state = state

        // HiddenState collapses the whole view. The chain below still runs, which hides every
        // child because no child flag matches HiddenState.
        visibility = if (state is VirtualCardState.ActiveState.HiddenState) GONE else VISIBLE

        // isInvisible keeps the hidden children's layout space, so the frame keeps its size while
        // only the progress bar shows.
        if (state is VirtualCardState.NoVirtualCardState) {
            // Hide every child except the progress indicator, then show the indicator
            binding.frameContainer.children
                .filter { it !is ProgressBar }
                .forEach { v ->
                    v.isInvisible = true
                }
            with(binding.progressBar) {
                isVisible = true
            }
        } else {
            // Each child is shown only for its own state type. isVisible = false sets GONE, so
            // hidden children take no space.
            with(binding.unregisteredWithCandidate) {
                isVisible = state is VirtualCardState.ActiveState.UnregisteredWithCandidateState
            }
            with(binding.unregisteredWithoutCandidate) {
                isVisible = state is VirtualCardState.ActiveState.UnregisteredWithoutCandidateState
            }
            with(binding.digitizing) {
                isVisible = state is VirtualCardState.ActiveState.DigitizingState
            }
            with(binding.neverShared) {
                isVisible = state is VirtualCardState.ActiveState.NeverSharedState
            }
            with(binding.notSharedButHasShared) {
                isVisible = state is VirtualCardState.ActiveState.NotSharedButHasSharedState
            }
            with(binding.shared) {
                isVisible = state is VirtualCardState.ActiveState.VirtualCardPresentState
            }
            // One error view serves both DeadlineSoonState and EmptyState.
            with(binding.error) {
                isVisible = state is VirtualCardState.ActiveState.DeadlineSoonState ||
                    state is VirtualCardState.ActiveState.EmptyState
            }
            with(binding.progressBar) {
                isVisible = false
            }
        }

        // Binding runs after the visibility changes above, so the child being bound is already
        // visible.
        when (state) {
            is VirtualCardState.ActiveState.UnregisteredWithoutCandidateState -> {
                // The child may have just gone from GONE to VISIBLE, so this waits for a pre-draw
                // pass to measure and lay it out before bind runs.
                awaitLayoutOf(binding.unregisteredWithoutCandidate)
                binding.unregisteredWithoutCandidate.bind(state, screen)
            }
            is VirtualCardState.ActiveState.UnregisteredWithCandidateState -> {
                binding.unregisteredWithCandidate.bindCandidate(state, screen)
            }
            is VirtualCardState.ActiveState.DigitizingState -> {
                binding.digitizing.bindDigitizing(state, screen)
            }
            is VirtualCardState.ActiveState.NeverSharedState -> {
                binding.neverShared.bindNeverShared(state, screen)
            }
            is VirtualCardState.ActiveState.NotSharedButHasSharedState -> {
                binding.notSharedButHasShared.bindNotSharedButHasShared(state, screen)
            }
            is VirtualCardState.ActiveState.VirtualCardPresentState -> {
                binding.shared.bindShared(state, screen, localeSetting)
            }
            VirtualCardState.ActiveState.DeadlineSoonState,
            VirtualCardState.ActiveState.EmptyState,
            VirtualCardState.ActiveState.IdleState,
            -> {
                awaitLayoutOf(binding.error)
                binding.error.bindError(screen)
            }
            VirtualCardState.NoVirtualCardState,
            VirtualCardState.ActiveState.HiddenState,
            -> {
                // Loading
            }
        }
    }

    /**
     * Wraps awaitLayout so that a cancelled wait clears the stored state before the cancellation
     * is rethrown.
     */
    private suspend fun awaitLayoutOf(view: View) {
        try {
            view.awaitLayout()
        } catch (e: CancellationException) {
            state = null
            throw e
        }
    }

    companion object {
        /**
         * Suspends until the view's next pre-draw pass.
         */
        private suspend fun View.awaitLayout(): Unit =
            suspendCancellableCoroutine { continuation ->
                val listener = OneShotPreDrawListener.add(this) {
                    continuation.resume(Unit)
                }
                // If the coroutine is cancelled before any pre-draw happens, the pending listener
                // is detached so it does not stay on the view tree observer.
                continuation.invokeOnCancellation { listener.removeListener() }
            }
    }
}
