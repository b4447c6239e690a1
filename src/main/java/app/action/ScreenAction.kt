package app.action

import app.event.ScreenEvent
import event.Action

/** A screen event as a flux action, dispatched by [ScreenActionCreator]. */
data class ScreenAction(val event: ScreenEvent) : Action
