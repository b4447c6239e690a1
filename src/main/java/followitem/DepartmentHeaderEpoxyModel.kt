package followitem

import android.view.View
import com.welrerio.R

/**
 * The header above the department rows.
 */
class DepartmentHeaderEpoxyModel : FollowRowEpoxyModel<DepartmentHeaderEpoxyModel>() {
    override fun getDefaultLayout(): Int = R.layout.item_follow_department_header

    override fun bind(view: View) {}
}
