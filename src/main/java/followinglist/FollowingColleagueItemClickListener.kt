package followinglist

// The colleague row listener under the name these callers import.
typealias FollowingColleagueItemClickListener = app.dalvivel.listeners.TallaDexItemClickListener
