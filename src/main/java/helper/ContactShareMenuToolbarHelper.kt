package helper

/**
 * The share screens' toolbar menu helper that the person share screen is handed; the screen sets
 * its menu through ToolbarUtils and the menu store.
 */
class ContactShareMenuToolbarHelper
