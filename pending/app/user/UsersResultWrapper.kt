package app.user

import app.navigation2.UserPage

/**
 * throwable carries the error that forced the cache fallback alongside the cached page.
 */
data class UsersResultWrapper(val result: UserPage, val throwable: Throwable?)
