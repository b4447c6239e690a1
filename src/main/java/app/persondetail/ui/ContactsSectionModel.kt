/*
 * Binds a contact section of an Epoxy list to a PersonContactViewModel, subscribing a
 * ScreenEventObserver to loading and a ContactListObserver to contacts under the parent lifecycle
 * owner. A stored removal closure runs before each new bind and on unbind, so at most one pair of
 * observers stays registered.
 */
package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.model.company.ContactMessageThreadCountViewProperty
import app.persondetail.databinding.ShimmerBinding
import app.presentation.observers.ScreenEventObserver
import com.airbnb.epoxy.DataBindingEpoxyModel

abstract class ContactsSectionModel(
        val viewModel: PersonContactViewModel,
        private val parentLifecycleOwner: LifecycleOwner,
        val contactMessageThreadViewPropertyStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver
) : DataBindingEpoxyModel() {

    private var removeObservers: (() -> Unit)? = null

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Other binding types are ignored, and observers are removed again when the holder is
        // unbound or rebound.
        val binding = holder as? ShimmerBinding ?: return
        // The observers follow parentLifecycleOwner, not the view, so without this step a rebind
        // would leave the old pair still writing into a holder.
        removeObservers?.invoke()
        removeObservers = null
        binding.lifecycleOwner = parentLifecycleOwner
        binding.setContact(viewModel)
        val loadingObserver = ScreenEventObserver(1, holder)
        val contactsObserver = ContactListObserver(this, binding)
        viewModel.loadingLiveData.observe(parentLifecycleOwner, loadingObserver)
        viewModel.contactsLiveData.observe(parentLifecycleOwner, contactsObserver)
        removeObservers = {
            viewModel.loadingLiveData.removeObserver(loadingObserver)
            viewModel.contactsLiveData.removeObserver(contactsObserver)
        }
    }

    /**
     * The observers are dropped before the base unbind runs.
     */
    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        removeObservers?.invoke()
        removeObservers = null
        super.unbind(holder)
    }
}
