package component

import t20.AppConfig

/**
 * The app's primary component, one for the app in the root scope; it is built from the app's
 * configuration.
 */
class PrimaryComponent(val config: AppConfig)
