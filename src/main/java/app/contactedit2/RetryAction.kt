/*
 * Stateless singleton action; every dispatch shares the one instance and carries no data.
 */
package app.contactedit2

import event.Action

object RetryAction : Action
