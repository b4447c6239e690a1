package legacy

/** The legacy screens' router is the intent factory that IntentFactoryImpl implements. */
typealias LegacyModuleRouter = app.telvavia.model.IntentFactory

/** The same intent factory under the name the notification list imports. */
typealias IntentFactory = app.telvavia.model.IntentFactory
