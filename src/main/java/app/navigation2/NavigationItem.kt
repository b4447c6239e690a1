package app.navigation2

/** One entry of a navigation list, handed to an [app.callbacks2.ItemMapper] to be shown. */
interface NavigationItem
