/*
 * Holds a RestrictionPreferences instance as a public read-only property.
 */
package app.auth2

import data.local.RestrictionPreferences

class DeviceAuthenticationHolder(
        val deviceAuthenticationLocalDataSource: RestrictionPreferences,
)
