package store

/** The signed-in account's stored session (the last login's user), under the name sign-out gives it. */
typealias AccountStore = data.local.AccountLocalDataSource
