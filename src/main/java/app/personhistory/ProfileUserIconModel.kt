/*
 * Binds an Epoxy row to one of three data binding layouts, chosen by which public constructor
 * built the model. Each constructor records a case id together with its view model and row
 * position. setDataBindingVariables then sets the position and view model on the matching binding.
 * For the memo and related-user cases, it also loads the avatar for the item at that position. A
 * binding of any other class is left untouched.
 */
package app.personhistory

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.person.binding.AbstractImageTextBinding
import app.person.binding.LabelBinding
import app.persondetail.databinding.PersonMemoBinding
import app.persondetail.ui.PersonDetailMemoSource
import app.jallator.JallaTorViewModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.entity.PersonMemo
import com.welrerio.domain.entity.PersonRelatedUser
import image.PortraitLoader

/**
 * Epoxy model base whose binding logic depends on the view model type it was created with.
 */
abstract class ProfileUserIconModel private constructor(
    val caseId: Int,
    val viewModel: ViewModel,
    val position: Int,
) : DataBindingEpoxyModel() {

    constructor(viewModel: PersonDetailMemoSource, position: Int) : this(1, viewModel, position)

    constructor(viewModel: JallaTorViewModel, position: Int) : this(2, viewModel, position)

    constructor(viewModel: RelatedUserViewModel, position: Int) : this(0, viewModel, position)

    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        when (caseId) {
            // Case 0 only sets the binding variables and loads no image.
            0 -> if (binding is LabelBinding) {
                binding.setItemValue(position)
                binding.setItemModel(viewModel as RelatedUserViewModel)
            }
            1 -> if (binding is PersonMemoBinding) {
                binding.setPosition(position)
                val memoSource = viewModel as PersonDetailMemoSource
                binding.setViewModel(memoSource)
                val userIcon: ImageView = binding.userIcon
                // memos is null before the LiveData has a value, and then no icon is loaded. A
                // non-null list must contain position, or the index throws.
                val memos = memoSource.memosLiveData.value as List<*>?
                if (memos != null) {
                    val owner = (memos[position] as PersonMemo).owner
                    val userUseCase = memoSource.userUseCase
                    val lastImageUpdateTime = owner.lastImageUpdateTime
                    val userId = owner.userId
                    userUseCase.imageLoader.load(userIcon, userId, lastImageUpdateTime)
                }
            }
            else -> if (binding is AbstractImageTextBinding) {
                binding.setItemValue(position)
                val usersViewModel = viewModel as JallaTorViewModel
                binding.setItemModel(usersViewModel)
                val relatedUserIcon: ImageView = binding.iconImage
                // The same rule as the memo case applies: no users yet means no image load, and
                // otherwise position must be in range.
                val users: List<PersonRelatedUser>? = usersViewModel.users.value
                if (users != null) {
                    val user = users[position]
                    val repository = usersViewModel.userImageRepository
                    val lastImageUpdateTime = user.lastImageUpdateTime
                    val id = user.id
                    (repository.imageLoader as PortraitLoader).load(relatedUserIcon, id, lastImageUpdateTime)
                }
            }
        }
    }
}
