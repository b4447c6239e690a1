/*
 * Binds the related-users section of an Epoxy list to a PersonRelatedUserViewModel. A
 * SwitchedObserver follows loading and a RelatedUserObserver follows related users, both under the
 * parent lifecycle owner. A stored removal closure runs before each new bind and on unbind, so at
 * most one pair is registered at a time.
 */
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

    private var removeObservers: (() -> Unit)? = null

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Holders that are not a ListSectionBinding are ignored, and any earlier observers stay
        // registered.
        val binding = holder as? ListSectionBinding ?: return
        removeObservers?.invoke()
        removeObservers = null
        binding.lifecycleOwner = parentLifecycleOwner
        binding.setViewModel(viewModel)
        val loadingObserver = SwitchedObserver(2, holder)
        viewModel.loadingLiveData.observe(parentLifecycleOwner, loadingObserver)
        // Each bind makes a new controller and hands it to RelatedUserObserver. Observers are
        // removed again when the holder is unbound or rebound.
        val epoxyController = RelatedUserEpoxyController(viewModel)
        val usersObserver = RelatedUserObserver(holder, epoxyController)
        viewModel.relatedUsersLiveData.observe(parentLifecycleOwner, usersObserver)
        removeObservers = {
            viewModel.loadingLiveData.removeObserver(loadingObserver)
            viewModel.relatedUsersLiveData.removeObserver(usersObserver)
        }
    }

    /**
     * Clears the observers before the base unbind, and resetting the closure to null makes a
     * repeated unbind do nothing.
     */
    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        removeObservers?.invoke()
        removeObservers = null
        super.unbind(holder)
    }
}
