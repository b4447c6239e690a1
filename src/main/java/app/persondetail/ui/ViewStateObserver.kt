/*
 * Runs one of three jobs, chosen by kind, each time it is invoked. Kind 0 takes a loading flag and
 * switches the binding between the shimmer, the content and the retry block. Kind 1 takes a text
 * offset and runs the callback in extra when the see-more annotation covers that offset. Any other
 * kind adds key and value elements to a serial descriptor builder, using the descriptors of target
 * and extra.
 */
package app.persondetail.ui

import android.view.View
import androidx.compose.ui.text.AnnotatedString
import app.callbacks2.RetryClickListener
import app.persondetail.databinding.PersonDetailLoadingBinding
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Shared callback; kind selects the loading-state, see-more or key/value descriptor handling
class ViewStateObserver(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (this.kind) {
            0 -> {
                val value = input as Boolean
                // PersonDetailEpoxyModel registers this kind through an Observer<Boolean>, so the
                // input is the loadingState value.
                val binding = this.target as PersonDetailLoadingBinding

                // While loading, the shimmer is the only one of the three views shown.
                if (value) {
                    (binding.shimmerWrapper.shimmerLayout as ShimmerFrameLayout)
                        .setVisibility(View.VISIBLE)

                    binding.contentView
                        .setVisibility(View.GONE)

                    binding.errorBlock.retryContainer
                        .setVisibility(View.GONE)
                } else {
                    (binding.shimmerWrapper.shimmerLayout as ShimmerFrameLayout)
                        .setVisibility(View.GONE)

                    val model = extra as PersonDetailEpoxyModel
                    // Once the shimmer is hidden, the view model's isLoading value decides between
                    // content and the retry block. True shows content, and false shows the error.
                    if (model.viewModel.isLoading) {
                        binding.contentView
                            .setVisibility(View.VISIBLE)
                    } else {
                        val errorBlock = binding.errorBlock
                        errorBlock.retryContainer
                            .setVisibility(View.VISIBLE)

                        // Each time the error is shown, a new listener replaces the button's
                        // previous one.
                        val retryListener = RetryClickListener(4, model)
                        errorBlock.retryButton
                            .setOnClickListener(retryListener)
                    }
                }
            }
            1 -> {
                val offset = input as Int
                // Only annotations tagged for see-more that cover this single offset count. The
                // first match is enough, and extra must be a Function0.
                if ((this.target as AnnotatedString).getStringAnnotations("tag.see.more.text", offset, offset).firstOrNull() != null) {
                    (extra as Function0<*>).invoke()
                }
            }
            else -> {
                val builder = input as ClassSerialDescriptorBuilder
                val keyDescriptor = (this.target as KSerializer<*>).descriptor
                // Elements are added in order, key then value. Neither has annotations, and both
                // are required.
                builder.element("key", keyDescriptor, emptyList(), false)
                builder.element("value", (extra as KSerializer<*>).descriptor, emptyList(), false)
            }
        }
    }
}
