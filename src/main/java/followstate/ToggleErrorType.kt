package followstate

// The follow toggle failure under the name the bulk follow screen imports.
typealias ToggleErrorType = app.department.follow.FollowError
