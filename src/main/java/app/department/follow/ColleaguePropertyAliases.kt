package app.department.follow

// The colleague list's view properties under the names most of their callers use.
typealias ColleagueListProperty = ColleagueListViewProperty
typealias ColleagueItemProperty = ColleagueItemViewProperty
