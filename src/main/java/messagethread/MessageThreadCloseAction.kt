/*
 * Single shared instance sent as an action that carries no data.
 */
package messagethread

import app.store.Action

object MessageThreadCloseAction : Action
