/*
 * Builds one colleague row of a follow list for Epoxy. The chained setters store the colleague,
 * the image loader and the listener, and bind fills the layout from them. Button taps go to
 * onColleagueMenuClick and row taps go to onColleagueClick, both with the colleague.
 */
package followitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dalvivel.listeners.TallaDexItemClickListener
import app.department.follow.ColleagueItemProperty
import com.welrerio.R
import imageloader.ImageLoader

/**
 * A colleague row: portrait, name, department and the follow button. A tap on the row opens the
 * colleague, a tap on the button toggles following.
 */
class FollowingColleagueEpoxyModel : FollowRowEpoxyModel<FollowingColleagueEpoxyModel>() {

    private var item: ColleagueItemProperty? = null
    private var imageLoader: ImageLoader? = null
    private var clickListener: TallaDexItemClickListener? = null

    fun item(item: ColleagueItemProperty): FollowingColleagueEpoxyModel {
        onMutation()
        this.item = item
        return this
    }

    fun imageLoader(imageLoader: ImageLoader): FollowingColleagueEpoxyModel {
        onMutation()
        this.imageLoader = imageLoader
        return this
    }

    fun clickListener(clickListener: TallaDexItemClickListener): FollowingColleagueEpoxyModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_following_colleague

    override fun bind(view: View) {
        // Until item is set, bind leaves the view as it is.
        val item = item ?: return
        view.findViewById<TextView>(R.id.name).text = item.name
        view.findViewById<TextView>(R.id.departmentName).text = item.departmentName
        val followButton = view.findViewById<TextView>(R.id.followButton)
        followButton.setText(if (item.isFollowing) R.string.common_following_text else R.string.common_follow_text)
        // The selected state and the label both come from isFollowing.
        followButton.isSelected = item.isFollowing
        followButton.setOnClickListener { clickListener?.onColleagueMenuClick(item) }
        view.setOnClickListener { clickListener?.onColleagueClick(item) }
        val icon = view.findViewById<ImageView>(R.id.userIcon)
        // With no image loader set, the portrait view is not touched.
        imageLoader?.let { loader ->
            val updated = item.lastImageUpdateDateTime
            // A known last image update time loads the thumbnail for that time; a null time loads
            // the user's icon by id alone.
            if (updated != null) {
                loader.loadThumbnail(item.userId, updated).into(icon)
            } else {
                loader.loadUserIconImage(item.userId).into(icon)
            }
        }
    }

    /**
     * Both listeners set in bind are removed, so a recycled view can't report this row's
     * colleague.
     */
    override fun unbind(view: View) {
        view.setOnClickListener(null)
        view.findViewById<View>(R.id.followButton).setOnClickListener(null)
    }

    /**
     * Only the base fields and item count; a change of image loader or listener alone keeps two
     * models equal.
     */
    override fun equals(other: Any?): Boolean =
        other is FollowingColleagueEpoxyModel && super.equals(other) && item == other.item

    override fun hashCode(): Int = 31 * super.hashCode() + (item?.hashCode() ?: 0)
}
