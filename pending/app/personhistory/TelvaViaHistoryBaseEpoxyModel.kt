package app.personhistory

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.career.PersonCareerViewModel
import app.person.binding.BadgeBinding
import app.person.binding.MemoItemBinding
import app.person.binding.MemoListItemBinding
import app.persondetail.databinding.PersonDetailBinding4
import app.persondetail.ui.PersonRelatedUserViewModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.entity.PersonCareerUser
import com.welrerio.domain.entity.PersonMemo
import com.welrerio.domain.entity.PersonRelatedUser
import com.welrerio.feature.persondetail.memolist.MemoListViewModel

/**
 * Epoxy model base whose binding logic depends on the view model type it was created with.
 */
abstract class TelvaViaHistoryBaseEpoxyModel private constructor(
    val caseId: Int,
    val position: Int,
    val viewModel: ViewModel,
) : DataBindingEpoxyModel() {

    /**
     * The constructor fixes caseId: related users 2, career 1, user list 0, memo list 3.
     */
    constructor(viewModel: PersonRelatedUserViewModel, position: Int) : this(2, position, viewModel)

    constructor(position: Int, viewModel: PersonCareerViewModel) : this(1, position, viewModel)

    constructor(viewModel: UserListViewModel, position: Int) : this(0, position, viewModel)

    constructor(position: Int, viewModel: MemoListViewModel) : this(3, position, viewModel)

    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        // If the binding is not the type caseId expects, nothing is bound and no error is raised.
        when (caseId) {
            0 -> if (binding is BadgeBinding) {
                // For case 0 the position is what gets passed as the badge count.
                binding.setBadgeCount(position)
                binding.setBadgeModel(viewModel as UserListViewModel)
            }
            1 -> if (binding is MemoItemBinding) {
                binding.setPosition(position)
                val careerViewModel = viewModel as PersonCareerViewModel
                binding.setViewModel(careerViewModel)
                val userIcon: ImageView = binding.ownerIcon
                // The careers list is indexed without a null check. A position outside its range
                // throws IndexOutOfBoundsException.
                val user = (careerViewModel.careers as List<*>)[position] as PersonCareerUser
                val userId = user.userId
                val lastImageUpdateTime = user.lastImageUpdateTime
                careerViewModel.iconLoader.loadUserImageAt(userIcon, userId, lastImageUpdateTime)
            }
            2 -> if (binding is PersonDetailBinding4) {
                binding.setPosition(position)
                val relatedViewModel = viewModel as PersonRelatedUserViewModel
                binding.setViewModel(relatedViewModel)
                val relatedUserIcon: ImageView = binding.iconView
                // A null LiveData value leaves the icon unloaded instead of throwing. A non-null
                // list must still cover position.
                val users = relatedViewModel.relatedUsersLiveData.value as List<*>?
                if (users != null) {
                    val user = users[position] as PersonRelatedUser
                    val userUseCase = relatedViewModel.userUseCase
                    val lastImageUpdateTime = user.lastImageUpdateTime
                    val id = user.id
                    userUseCase.loadUserImageAt(relatedUserIcon, id, lastImageUpdateTime)
                }
            }
            else -> if (binding is MemoListItemBinding) {
                binding.setItemValue(position)
                val memoListViewModel = viewModel as MemoListViewModel
                binding.setMemoListViewModel(memoListViewModel)
                val userIcon: ImageView = binding.iconImage
                // No result, no memo list, or a null entry at position each skip the icon load.
                val result = memoListViewModel.memoListResult.value
                if (result != null) {
                    val memos = result.personMemos
                    if (memos != null) {
                        val memo: PersonMemo? = memos[position]
                        if (memo != null) {
                            val userId = memo.owner.userId
                            val lastImageUpdateTime = memo.owner.lastImageUpdateTime
                            memoListViewModel.iconLoader.loadUserImageAt(userIcon, userId, lastImageUpdateTime)
                        }
                    }
                }
            }
        }
    }
}
