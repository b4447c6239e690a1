package followcommon

import android.view.View
import com.welrerio.R
import followitem.FollowRowEpoxyModel

/**
 * The "see more" row under a shortened result section; a tap runs the listener it is given.
 */
class SeeMoreEpoxyModel : FollowRowEpoxyModel<SeeMoreEpoxyModel>() {

    private var item: View.OnClickListener? = null

    fun item(item: View.OnClickListener): SeeMoreEpoxyModel {
        onMutation()
        this.item = item
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_follow_see_more

    override fun bind(view: View) {
        view.setOnClickListener(item)
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }
}
