package dependency

/**
 * What a feature module needs from the app, handed to the feature's Koin module as one single
 * (`app.di.ActionDispatcher` kind 0 includes it beside the feature's [navigation.FeatureNavigator]).
 */
class FeatureDependencies
