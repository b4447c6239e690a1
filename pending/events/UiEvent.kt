package events

/** An event a screen's UI sends to the code that observes it (a tap to refresh, to close). */
interface UiEvent
