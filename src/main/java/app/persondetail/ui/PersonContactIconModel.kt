/*
 * Binds one contact icon in an Epoxy list. It sets the position, view model and header on a
 * ProfileHeaderBinding, then asks userUseCase to load the avatar of the contact at that position.
 */
package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import app.persondetail.PersonContactViewProperty
import app.persondetail.databinding.ProfileHeaderBinding
import com.airbnb.epoxy.DataBindingEpoxyModel

abstract class PersonContactIconModel(
        private val viewModel: PersonContactViewModel,
        private val position: Int
) : DataBindingEpoxyModel() {
    /**
     * Must be assigned before the model is bound, or reading it throws.
     */
    lateinit var viewProperty: PersonContactViewProperty

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        val binding = holder as? ProfileHeaderBinding
        binding?.apply {
            position = this@PersonContactIconModel.position
            item = viewModel
            header = viewProperty
            val imageView = avatarView
            // The avatar loads only once contactsLiveData holds a list, and position must index
            // into that list.
            val list = viewModel.contactsLiveData.value
            if (list != null) {
                val person = list[this@PersonContactIconModel.position].owner
                val userId = person.userId
                val updateTime = person.lastImageUpdateTime
                viewModel.userUseCase.loadUserImageAt(imageView, userId, updateTime)
            }
        }
    }
}
