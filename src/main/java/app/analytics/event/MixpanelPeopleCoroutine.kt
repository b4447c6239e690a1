package app.analytics.event

import app.account.AccountRepository

/**
 * The signed-in user as Mixpanel's people record holds it, read from the account API; this
 * suspends while fetchAccount runs.
 */
internal suspend fun AccountRepository.getMixpanelPeople(): PeopleInfo =
    this.fetchAccount().let { user ->
        PeopleInfo(
            user.id,
            user.company.id,
            user.name,
            user.email,
        )
    }
