/*
 * Binds one colleague row of an Epoxy list. It copies name and department from item into a
 * FollowMemberBinding, sets the follow button state and loads a circular avatar through
 * imageLoader. Row and button taps go to listener. All three lateinit fields must be set before
 * binding, or reading them throws.
 */
package app.companylist.items

import androidx.databinding.ViewDataBinding
import app.department.follow.ColleagueItemProperty
import app.dalvivel.listeners.TallaDexItemClickListener
import app.image.ImageLoader
import app.toolbar.setThrottledClickListener
import app.ui.binding.FollowMemberBinding
import com.airbnb.epoxy.DataBindingEpoxyModel

abstract class BaseCompanyItemModel : DataBindingEpoxyModel() {
    lateinit var item: ColleagueItemProperty
    lateinit var imageLoader: ImageLoader
    lateinit var listener: TallaDexItemClickListener

    final override fun setDataBindingVariables(viewDataBinding: ViewDataBinding) {
        // Fails with IllegalArgumentException if the model is bound to any other binding type.
        require(viewDataBinding is FollowMemberBinding)

        val name = item.name
        viewDataBinding.name.text = name

        val department = item.departmentName
        viewDataBinding.department.text = department

        val isFollowing = item.isFollowing

        val followButton = viewDataBinding.followButton
        followButton.setFollowing(isFollowing)

        imageLoader.loadCardDrawable(
            item.userId,
            item.lastImageUpdateDateTime
        ).circleCrop()
            .error(2131231456)
            .placeholder(2131231456)
            .into(viewDataBinding.avatar)

        val root = viewDataBinding.root
        root.setOnClickListener {
            listener.onColleagueClick(this.item)
        }

        // 500 is passed as the throttle interval for follow-button taps; the row click above is
        // not throttled.
        followButton.setThrottledClickListener(500) {
            if (item.isFollowing) {
                listener.onColleagueMenuClick(item)
            } else {
                listener.onColleagueMenuClick(item)
            }
        }
    }
}
