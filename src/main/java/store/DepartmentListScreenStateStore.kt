package store

// The department list store under the name the department screens import.
typealias DepartmentListScreenStateStore = app.talladex.ColleagueBalloonStore
