package followitem

// The department row listener under the name these callers import.
typealias DepartmentClickListener = app.companylist.items.DepartmentClickListener
