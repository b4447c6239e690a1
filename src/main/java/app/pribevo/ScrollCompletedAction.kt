package app.pribevo

import event.Action

/** The pager finished the scroll that the list state asked for. */
object ScrollCompletedAction : Action
