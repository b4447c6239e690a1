package app.navigation2

/**
 * The signed-in user as the account screens show it: the account setting of the first commit
 * (id, name, email, image update time, password lock), under the name the sign-in code uses.
 */
typealias CurrentUserInfo = AccountSetting
