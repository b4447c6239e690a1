package app.callbacks2

import controllers.ControllerOwner

/** Holds the [owner] of a screen; a UI event that refreshes the screen reaches its controller through it. */
interface ActionTarget {
    val owner: ControllerOwner
}
