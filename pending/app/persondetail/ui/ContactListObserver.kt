package app.persondetail.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.persondetail.PersonContactViewProperty
import app.persondetail.databinding.ShimmerBinding
import com.welrerio.domain.entity.PersonContact
import com.welrerio.legacy.presentation.persondetail.ContactEpoxyController

class ContactListObserver(
        private val parentModel: ContactsSectionModel,
        private val binding: ViewDataBinding
) : Observer<List<PersonContact>> {
    override fun onChanged(contacts: List<PersonContact>) {
        // Null or empty lists leave the previous adapter and views as they are.
        if (contacts?.isNotEmpty() == true) {
            val epoxyController = ContactEpoxyController(parentModel.viewModel)
            val bindingBase = binding as ShimmerBinding
            bindingBase.recyclerView.adapter = epoxyController.adapter
            bindingBase.recyclerView.isNestedScrollingEnabled = false
            // At most three rows, and msgCount > 0 sets the flag.
            val displayContacts = contacts.take(3).map {
                val msgCount = it.messageThreadCount
                PersonContactViewProperty(msgCount > 0, parentModel.contactMessageThreadViewPropertyStringResolver.resolveThreadCountText(msgCount))
            }
            epoxyController.setData(displayContacts)
            // Visible only beyond three, so five contacts give three rows plus emptyText.
            bindingBase.emptyText.visibility = if (contacts.size > 3) View.VISIBLE else View.GONE
        }
    }
}
