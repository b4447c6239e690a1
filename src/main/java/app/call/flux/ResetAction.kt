package app.call.flux

import event.Action

/**
 * Carries no payload, unlike the other actions in this package.
 */
class ResetAction : Action
