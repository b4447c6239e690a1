package app.callbacks4

import app.navigation2.UserListItem

/** What a user row's call button does with the row's user. */
typealias OnCallButtonClick = (UserListItem) -> Unit
