/*
 * Binds one department row. The department name goes to the primary text, the parent department
 * name to the secondary text and the child flag to the binding, and a row tap passes departmentId
 * to listener.
 */
package app.companylist.items

import androidx.databinding.ViewDataBinding
import app.department.follow.DepartmentListItemProperty
import app.toolbar.setVisible
import app.ui.binding.FlagTextBinding
import com.airbnb.epoxy.DataBindingEpoxyModel

abstract class BaseDepartmentItemModel : DataBindingEpoxyModel() {
    lateinit var item: DepartmentListItemProperty
    lateinit var listener: DepartmentClickListener

    final override fun setDataBindingVariables(viewDataBinding: ViewDataBinding) {
        require(viewDataBinding is FlagTextBinding)
        val departmentName = item.departmentName
        viewDataBinding.primaryText.text = departmentName

        val parentDepartmentName = item.parentDepartmentName
        val secondaryText = viewDataBinding.secondaryText
        secondaryText.text = parentDepartmentName
        // A null or empty parent name gives length 0 and hides the secondary text; for example,
        // "Sales" gives 5 and shows it.
        val parentDepartmentNameLength = item.parentDepartmentName?.length ?: 0
        val isShowParentDepartment = parentDepartmentNameLength > 0
        secondaryText.setVisible(isShowParentDepartment)

        viewDataBinding.setFlag(item.isChildDepartment)

        viewDataBinding.root.setOnClickListener {
            listener.onClick(this.item.departmentId)
        }
    }
}
