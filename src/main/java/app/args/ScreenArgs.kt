package app.args

/** The arguments a screen is opened with, passed to its presenter through the Koin parameters. */
interface ScreenArgs
