package app.auth

/** A user id under the name the contact list code uses. */
typealias UserId2 = UserId
