/*
 * Shows a non-cancelable dialog whose bar and counter follow progress events from a
 * ProgressSource. On attach, it starts a main-thread actor on the lifecycle scope and subscribes
 * it to the source's progressState stream. Each event is queued in an unlimited channel and
 * handled strictly in order. For each event, the actor updates the text and suspends until the bar
 * animation finishes before taking the next one. Views are found in onCreateDialog, and
 * onDestroyView closes the actor and disposes the subscription.
 */
package app.ocr

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.welrerio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ocr.ProgressInfo.ProgressSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.max

class DeterminateProgressDialogFragment() : DialogFragment() {

    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var progressActor: SendChannel<ProgressInfo>? = null

    private val disposables = CompositeDisposable()

    private fun subscribeToProgress(progressSource: ProgressSource) {
        // Events are pushed with trySend, which does not block the stream; the error callback is
        // empty, so a stream error just stops further updates.
        val observer = progressSource.progressState.subscribe({ progress ->
            progressActor?.trySend(progress)
        }, { })
        disposables.add(observer)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        progressActor = lifecycleScope
            .actor(Dispatchers.Main, Channel.UNLIMITED) {
                for (progress in channel) {
                    // Events that arrive before onCreateDialog has set the bar are dropped, not
                    // held for later.
                    val progressBar = progressBar ?: continue
                    val now = progress.completed
                    val all = progress.allCount
                    progressText?.setText("$now/$all")
                    // When every item is done, only the text changes and no final animation is
                    // started.
                    if (now == all) {
                        continue
                    }
                    // Suspending here makes the next event wait until this animation ends or is
                    // cancelled. The bar animates to the share after the current item: with all =
                    // 4 and now = 1, it goes to 50 while the text reads 1/4.
                    suspendCancellableCoroutine<Unit> { cancellableContinuation ->
                        ObjectAnimator.ofInt(progressBar, "progress",
                            (now + 1) * 100 / all
                        ).apply {
                            // The duration is 1500 ms split over the items but never under 300 ms:
                            // all = 4 gives 375 ms, while all = 10 gives 150, which is raised to
                            // 300.
                            setDuration(max(300L, (1500 / all).toLong()))
                            setInterpolator(DecelerateInterpolator())
                            addListener(ContinuationAnimatorListener(
                                animator = this,
                                continuation = cancellableContinuation
                            ))
                            start()
                        }
                    }
                }
            }
        val targetFragment = targetFragment
        // The target fragment is preferred as the source. The host context is used only when the
        // target is not a ProgressSource; with neither, nothing is subscribed.
        if (targetFragment is ProgressSource) {
            subscribeToProgress(progressSource = targetFragment)
        } else if (context is ProgressSource) {
            subscribeToProgress(progressSource = context)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val builder = AlertDialog.Builder(requireActivity())
        val rootView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_determinate_progress, null, false
        )
        // missingId is advanced before each lookup, so the exception names the first child view
        // that was not found.
        var missingId = R.id.messageText
        val messageView = ViewBindings.findChildViewById<TextView>(rootView, R.id.messageText)
        if (messageView != null) {
            missingId = R.id.progressBar
            val progressBarView = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
            if (progressBarView != null) {
                missingId = R.id.progressText
                val progressTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.progressText)
                if (progressTextView != null) {
                    val layout = rootView as RelativeLayout
                    // The message is a string resource id taken from the arguments;
                    // requireArguments throws if the fragment has no arguments bundle.
                    messageView.setText(requireArguments().getInt("key.message.res.id"))
                    progressBarView.progress = 0
                    progressBar = progressBarView
                    progressText = progressTextView
                    builder.setView(layout)
                    return builder.create()
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Closing the actor ends its loop, and nulling it turns any later stream events into
        // no-ops.
        progressActor?.close()
        progressActor = null
        disposables.dispose()
        super.onDestroyView()
    }

}
