package app.telvavia.editing

/**
 * ALL: every field of the card can be edited and is checked on save. FOR_INPUTTING: the card is
 * still being digitized, so only what the user inputs is taken and the format checks are skipped.
 */
enum class EditMode {
    ALL,
    FOR_INPUTTING,
}
