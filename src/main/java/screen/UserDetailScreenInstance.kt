package screen

// The user detail screen's store (its follow state), under the name its screen instance factory builds.
typealias UserDetailScreenInstance = app.userfollow.UserFollowStore
