package app.telvavia.model

/**
 * The search tab a search screen opens on, handed in the launching intent under
 * "KEY_DEFAULT_TAB" (an enum, so it travels as a Serializable).
 */
enum class DefaultTab {
    MY_DATA,
    ALL,
}
