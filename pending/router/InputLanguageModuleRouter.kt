package router

// The input-language screen's router under the name the captured card screens inject: the app's
// intent factory, whose inputLanguageIntent opens it.
typealias InputLanguageModuleRouter = app.navigation.IntentFactory
