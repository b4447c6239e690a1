package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.model.company.ContactMessageThreadCountViewProperty
import app.persondetail.databinding.ShimmerBinding
import app.presentation.observers.ScreenEventObserver
import com.airbnb.epoxy.DataBindingEpoxyModel

/**
 * viewModel and the string resolver are public because ContactListObserver reads them.
 */
abstract class ContactsSectionModel(
        val viewModel: PersonContactViewModel,
        private val parentLifecycleOwner: LifecycleOwner,
        val contactMessageThreadViewPropertyStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver
) : DataBindingEpoxyModel() {

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Other binding types are ignored, and observers live as long as parentLifecycleOwner, not
        // the holder.
        val binding = holder as? ShimmerBinding ?: return
        binding.lifecycleOwner = parentLifecycleOwner
        binding.setContact(viewModel)
        viewModel.loadingLiveData.observe(parentLifecycleOwner, ScreenEventObserver(1, holder))
        viewModel.contactsLiveData.observe(parentLifecycleOwner, ContactListObserver(this, binding))
    }
}
