package store

// The follow toggle of one colleague under the name the department colleague search screen imports.
typealias ToggleFollowingColleagueStateActionCreator = app.talladex.ToggleFollowingStateActionCreator
