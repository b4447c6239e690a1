package app.settings3

import app.account.AccountRepository

/**
 * Holds an AccountRepository privately under the name settings.
 */
class AppSettingsHolder(private val settings: AccountRepository)
