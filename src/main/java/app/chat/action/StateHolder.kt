/*
 * Wraps one SettingsProvider in a public property and adds no behavior.
 */
package app.chat.action

import app.network.api.SettingsProvider

class StateHolder(val source: SettingsProvider)
