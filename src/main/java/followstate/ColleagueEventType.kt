package followstate

// The bulk follow outcome under the name the bulk follow screen imports.
typealias ColleagueEventType = app.department.follow.BulkFollowResult
