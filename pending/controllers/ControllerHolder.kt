package controllers

import navigation.ScreenController

/** Holds the [owner] of a screen; a UI event that closes the screen reaches its controller through it. */
interface ControllerHolder {
    val owner: ControllerOwner
}

/** Makes its screen's controller on first use and keeps it. */
interface ControllerOwner {
    val controllerLazy: Lazy<ScreenController>

    fun controller(): ScreenController = controllerLazy.value
}
