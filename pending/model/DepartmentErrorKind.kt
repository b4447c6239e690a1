package model

// Why a colleague's follow toggle failed, under the name the department colleague search screen
// imports.
typealias DepartmentErrorKind = app.department.follow.FollowError
