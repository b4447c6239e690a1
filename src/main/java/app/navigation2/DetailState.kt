package app.navigation2

/**
 * A detail whose date the API gives as text (date, time and zone); null when the detail has no
 * date. Readers parse it when they need the date.
 */
data class DetailState(val dateText: String?)
