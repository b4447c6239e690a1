package app.callbacks2

import app.navigation2.UsersResult
import app.user.UsersResultWrapper

/** Turns a page of users from the users API into the result the user lists read: the page, with no error. */
class UsersResultConverter {
    fun convert(result: UsersResult): UsersResultWrapper = UsersResultWrapper(result, null)
}
