package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.persondetail.databinding.ListItemBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.legacy.presentation.persondetail.MemoEpoxyController

abstract class PersonDetailMemoSectionBase(
        private val viewModel: PersonDetailMemoSource,
        private val parentLifecycleOwner: LifecycleOwner
) : DataBindingEpoxyModel() {

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Holders of any other binding type are left untouched.
        val binding = (holder as? ListItemBinding) ?: return
        binding.lifecycleOwner = parentLifecycleOwner
        binding.viewModel = viewModel

        // Observers are tied to parentLifecycleOwner, so they end when that owner is destroyed,
        // not when the holder unbinds.
        viewModel.loadingLiveData.observe(parentLifecycleOwner, ShimmerToastObserver(0, holder))

        val epoxyController = MemoEpoxyController(viewModel)
        viewModel.memosLiveData.observe(parentLifecycleOwner, MemoListObserver(holder, epoxyController))
    }

}
