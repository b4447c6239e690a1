package app.jalderio

/**
 * How many card languages the user reads cards in: one, or a first and a second.
 */
enum class TelvaViaRequest {
    SINGLE,
    MULTIPLE
}
