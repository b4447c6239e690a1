package talladex

// The bulk follow screen's colleague list loader (its injector builds it as
// BulkFollowColleagueListStore, from the same parts as the list fetch), under the name the screen
// imports.
typealias ColleagueListStateStore = app.talladex.FetchBulkFollowColleagueListActionCreator
