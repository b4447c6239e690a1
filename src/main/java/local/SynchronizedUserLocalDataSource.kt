package local

/** The synced-colleague store under the name the initialize-complete step imports. */
typealias SynchronizedUserLocalDataSource = data.local.SynchronizedUserLocalDataSource
