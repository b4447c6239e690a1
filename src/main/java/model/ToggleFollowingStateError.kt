package model

// The follow toggle failure under the name the followed-colleague list imports.
typealias ToggleFollowingStateError = app.department.follow.FollowError
