/*
 * Builds one department row of a follow list for Epoxy. The chained setters store the department
 * and the listener, bind fills the layout from them and routes taps with the department id, and
 * unbind drops the row's click listener.
 */
package followitem

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.department.follow.DepartmentListItemProperty
import com.welrerio.R

/**
 * A department row: its name, and for a child department the name of its parent. A tap hands the
 * department id to the listener.
 */
class DepartmentEpoxyModel : FollowRowEpoxyModel<DepartmentEpoxyModel>() {

    private var item: DepartmentListItemProperty? = null
    private var clickListener: DepartmentClickListener? = null

    /**
     * onMutation runs before the write so that Epoxy can check the model isn't changed after being
     * added.
     */
    fun item(item: DepartmentListItemProperty): DepartmentEpoxyModel {
        onMutation()
        this.item = item
        return this
    }

    fun clickListener(clickListener: DepartmentClickListener): DepartmentEpoxyModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_follow_department

    override fun bind(view: View) {
        val item = item ?: return
        view.findViewById<TextView>(R.id.departmentName).text = item.departmentName
        val parent = view.findViewById<TextView>(R.id.parentDepartmentName)
        parent.text = item.parentDepartmentName
        // The parent line shows only for a child department whose parent name is neither null nor
        // empty.
        parent.isVisible = item.isChildDepartment && !item.parentDepartmentName.isNullOrEmpty()
        view.setOnClickListener { clickListener?.onClick(item.departmentId) }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    /**
     * Only the base fields and item count, so a new listener alone leaves two models equal.
     */
    override fun equals(other: Any?): Boolean =
        other is DepartmentEpoxyModel && super.equals(other) && item == other.item

    override fun hashCode(): Int = 31 * super.hashCode() + (item?.hashCode() ?: 0)
}
