package navigation

/**
 * The app's router as the call notification service names it: the intent factory, whose
 * createMainIntent opens the main screen under the call screen.
 */
typealias Router = app.telvavia.model.IntentFactory
