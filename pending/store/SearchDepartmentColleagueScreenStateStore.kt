package store

// The colleague search results' store under the name the department colleague search screen
// imports.
typealias SearchDepartmentColleagueScreenStateStore = app.talladex.FollowDetailStore
