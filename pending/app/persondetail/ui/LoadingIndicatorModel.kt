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

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Binds nothing unless the holder is a PersonDetailBindingBase.
        val binding = holder as? PersonDetailBindingBase ?: return
        binding.lifecycleOwner = parentLifecycleOwner
        binding.setContact(viewModel)
        // Observers are tied to parentLifecycleOwner rather than the holder, and each bind
        // registers another pair.
        viewModel.getShimmerVisibility().observe(parentLifecycleOwner, ShimmerVisibilityObserver(binding))

        viewModel.loadingState.observe(parentLifecycleOwner, DetailObserver(this, holder, 1))
    }
}
