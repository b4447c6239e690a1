package contactdetail

/** The contact detail module's intents (app.navigation.IntentFactory). */
typealias IntentFactory = app.navigation.IntentFactory
