package app.preferences

/**
 * The key-value store that the Koin module provides as a single instance to the data sources that
 * keep settings on the device.
 */
interface Preferences
