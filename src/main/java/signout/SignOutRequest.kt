package signout

import com.welrerio.domain.entity.SignOutCause
import event.Action

/** A forced sign-out for [cause], published on the event bus for the sign-out listener. */
class SignOutRequest(val cause: SignOutCause) : Action
