package app.department.follow

// The department list's row property under the name most of its callers use.
typealias DepartmentListItemProperty = DepartmentListItemViewProperty
