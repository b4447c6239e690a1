package contactdetail

// The contact detail module's router is the app's navigation IntentFactory.
typealias ContactDetailModuleRouter = app.navigation.IntentFactory
