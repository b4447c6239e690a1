package followcommon

import android.view.View
import com.welrerio.R
import followitem.FollowRowEpoxyModel

/**
 * The divider that closes a result section.
 */
class ListEndEpoxyModel : FollowRowEpoxyModel<ListEndEpoxyModel>() {
    override fun getDefaultLayout(): Int = R.layout.item_follow_list_end

    override fun bind(view: View) {}
}
