/*
 * Holds a single ActionDispatcher and exposes it as the public settings property.
 */
package app.settings2

import app.analytics.event.ActionDispatcher

class SettingsHolder(val settings: ActionDispatcher)
