package languagelist

/**
 * Which header the input-language list shows: the one of the default-language setting screen, or
 * the one of the screen that picks a language and returns it.
 */
enum class ListMode {
    Setting,
    Select,
}
