package state

/**
 * Whether the main screen offers the dialog that suggests setting a profile icon.
 */
enum class IconSuggestDialogVisibility {
    SHOULD_SHOW,
    SHOULD_NOT_SHOW,
}
