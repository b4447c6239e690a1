/*
 * Declares a singleton action that carries no payload.
 */
package app.pribevo

import event.Action

object NoOpAction : Action
