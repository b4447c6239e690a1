/*
 * Row data for one department entry, optionally naming a parent department.
 */
package app.department.follow

data class DepartmentListItemViewProperty(
    val departmentId: String,
    val departmentName: String,
    val parentDepartmentName: String?,
    val isChildDepartment: Boolean,
)
