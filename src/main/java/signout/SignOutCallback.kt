package signout

import com.welrerio.domain.entity.SignOutCause

/**
 * Signs the user out when an API answer says the session can't go on.
 */
fun interface SignOutCallback {
    fun onSignOut(cause: SignOutCause)
}
