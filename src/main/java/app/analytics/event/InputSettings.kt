package app.analytics.event

/**
 * The manual-input mode a saved card was typed in, as events send it.
 */
enum class InputSettings(val manualInputSupport: String) {
    NONE("None"),
    V_CARD("vCard"),
}
