package pribevo

import event.Action

/** The suggested card list's tutorial dialog was closed. */
object DismissTutorial : Action
