package legacyrouter

/**
 * The router to the legacy screens is the intent factory (`app.intent2.IntentFactoryImpl`).
 */
typealias LegacyModuleRouter = app.telvavia.model.IntentFactory
