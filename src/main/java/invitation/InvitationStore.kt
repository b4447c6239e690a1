package invitation

import api.InvitationApi
import data.local.PreferencesHolder

/**
 * Where the account's invitation availability comes from (the invitations API) and where it is
 * kept (the preferences, under "key.available.invitation").
 */
class InvitationStore(
    val invitationApi: InvitationApi,
    val preferences: PreferencesHolder,
)
