/*
 * Binds a loading-indicator item to PersonDetailViewModel2. A ShimmerVisibilityObserver starts or
 * stops the divider shimmer, and a DetailObserver follows loadingState, both under the parent
 * lifecycle owner. The closure saved after each bind removes that pair on the next bind or on
 * unbind.
 */
package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.persondetail.databinding.PersonDetailBindingBase
import com.airbnb.epoxy.DataBindingEpoxyModel
import companydetail.ui.DetailObserver

abstract class LoadingIndicatorModel(
        val viewModel: PersonDetailViewModel2,
        private val parentLifecycleOwner: LifecycleOwner
) : DataBindingEpoxyModel() {

    private var removeObservers: (() -> Unit)? = null

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // A holder of another binding type returns here, before the old observers are removed, so
        // they stay registered until unbind.
        val binding = holder as? PersonDetailBindingBase ?: return
        removeObservers?.invoke()
        removeObservers = null
        binding.lifecycleOwner = parentLifecycleOwner
        binding.setContact(viewModel)
        // Observers are tied to parentLifecycleOwner rather than the holder, and are removed
        // again when the holder is unbound or rebound.
        val shimmerObserver = ShimmerVisibilityObserver(binding)
        viewModel.getShimmerVisibility().observe(parentLifecycleOwner, shimmerObserver)

        val loadingObserver = DetailObserver(this, holder, 1)
        viewModel.loadingState.observe(parentLifecycleOwner, loadingObserver)
        removeObservers = {
            viewModel.getShimmerVisibility().removeObserver(shimmerObserver)
            viewModel.loadingState.removeObserver(loadingObserver)
        }
    }

    /**
     * Runs the saved removal before the base unbind; a second call does nothing because the
     * closure is cleared.
     */
    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        removeObservers?.invoke()
        removeObservers = null
        super.unbind(holder)
    }
}
