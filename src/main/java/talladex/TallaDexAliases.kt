package talladex

// The followed-colleague list's creators and stores under the names its screens import.
typealias DismissBalloonActionCreator = app.talladex.DismissBalloonActionCreator
typealias FetchTallaDexActionCreator = app.talladex.TallaDexLoader
typealias ShowBalloonActionCreator = app.talladex.ShowBalloonActionCreator
typealias ToggleFollowingStateActionCreator = app.talladex.ToggleFollowingStateActionCreator
typealias ToggleFollowingStateEventStore = app.talladex.ToggleFollowingErrorStore
