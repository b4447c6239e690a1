/*
 * Action that carries one active MessageThreadAction as its value.
 */
package app.message2

import event.Action
import contactmessage.MessageThreadAction

class ValueAction(val value: MessageThreadAction.Active) : Action
