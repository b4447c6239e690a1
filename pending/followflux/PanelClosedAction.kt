package followflux

import event.Action

/** The follow screen's control panel was closed. */
object PanelClosedAction : Action
