/*
 * Callback for forcing a sign-out, either plainly or with a given SignOutCause.
 */
package app.error2

import com.welrerio.domain.entity.SignOutCause

interface ForcedSignOutListener {
    fun forceSignOut()

    fun forceSignOutWithCause(cause: SignOutCause)
}
