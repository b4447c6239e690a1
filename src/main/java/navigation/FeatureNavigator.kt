package navigation

import dependency.FeatureDependencies

/** A feature module's navigator, made by Koin from the feature's [FeatureDependencies]. */
class FeatureNavigator(val dependencies: FeatureDependencies)
