/*
 * Suspends on fetchAccount and copies the account into a MixpanelUserProfile, turning the edition
 * into a flag that is true only for AccountEdition.SMARTPHONE.
 */
package app.analytics.event

import app.account.AccountRepository
import com.welrerio.domain.constant.AccountEdition

/**
 * Arguments are positional, so their order must match the profile constructor's parameters.
 */
internal suspend fun AccountRepository.getMixpanelUserProfile(): MixpanelUserProfile =
    this.fetchAccount().let { user ->
        MixpanelUserProfile(
            user.id,
            user.company.id,
            user.contractId,
            user.billingGroupId,
            user.edition == AccountEdition.SMARTPHONE,
            user.telvaViaCount,
            user.name,
            user.email,
            user.company.country
        )
    }
