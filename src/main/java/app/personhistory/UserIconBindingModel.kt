package app.personhistory

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.person.binding.ImageTextBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import image.PortraitLoader

abstract class UserIconBindingModel(
    val viewModel: UserIconViewModel,
    val position: Int,
) : DataBindingEpoxyModel() {
    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Any other binding type is ignored.
        if (binding !is ImageTextBinding) return

        binding.setItemValue(position)
        binding.setItemModel(viewModel)

        val userIcon: ImageView = binding.iconImage
        // Position must index relatedUsers; an empty list throws. The third load argument here is
        // telvaViaId, where the other models pass lastImageUpdateTime.
        val item = viewModel.relatedUsers[position]
        val userId = item.ownerId
        val holder = viewModel.imageUpdateTrigger
        (holder.imageLoader as PortraitLoader).load(userIcon, userId, item.updatedAt)
    }
}
