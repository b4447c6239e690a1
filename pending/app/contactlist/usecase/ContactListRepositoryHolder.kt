package app.contactlist.usecase

import app.network.api.SettingsProvider

/**
 * Holds the given provider and exposes it unchanged, with no other state.
 */
class ContactListRepositoryHolder(val repository: SettingsProvider)
