package virtualcard.main.nav

/** The virtual card main screen's arguments under the name its fragment reads them by. */
typealias ZenveTroFragmentArgs = MainFragmentArgs
