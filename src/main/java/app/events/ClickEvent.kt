package app.events

/** A click that a screen hands on to its listener; it carries nothing. */
object ClickEvent
