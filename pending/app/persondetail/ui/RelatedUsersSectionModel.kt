package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.dispatch2.SwitchedObserver
import app.persondetail.databinding.ListSectionBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.legacy.presentation.persondetail.RelatedUserEpoxyController

abstract class RelatedUsersSectionModel(
        private val viewModel: PersonRelatedUserViewModel,
        private val parentLifecycleOwner: LifecycleOwner
) : DataBindingEpoxyModel() {

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Other binding types are ignored.
        val binding = holder as? ListSectionBinding ?: return
        binding.lifecycleOwner = parentLifecycleOwner
        binding.setViewModel(viewModel)
        viewModel.loadingLiveData.observe(parentLifecycleOwner, SwitchedObserver(2, holder))
        // Each bind makes a new controller and hands it to RelatedUserObserver. Observers stay
        // registered until parentLifecycleOwner is destroyed.
        val epoxyController = RelatedUserEpoxyController(viewModel)
        viewModel.relatedUsersLiveData.observe(parentLifecycleOwner, RelatedUserObserver(holder, epoxyController))
    }
}
