package app.talladex

// The department's colleague list fetch (one page, with the department detail on the first), under
// the name the bulk follow screen imports.
typealias BulkFollowColleagueListActionCreator = FetchBulkFollowColleagueListActionCreator
