package virtualcard

import com.welrerio.domain.entity.virtualcard.UrlAccessLimitation
import expiration.CountLimit
import expiration.CountSettings
import expiration.ExchangeUrlConfig
import expiration.ExpirationPolicy
import expiration.ExpirationSettings

/**
 * Reads the server's limits for a shared URL. A count or expiration of 0 is the server's "no
 * limit"; an administrator's restriction turns the choice off.
 */
class DetailState {
    fun UrlAccessLimitation.toExchangeConfiguration(): ExchangeUrlConfig = ExchangeUrlConfig(
        CountSettings(
            maxReceivingCounts.counts.mapTo(LinkedHashSet()) { if (it == 0) CountLimit.CountUnlimited else CountLimit.CountLimited(it) },
            !maxReceivingCounts.restrictedByAdmin,
        ),
        ExpirationSettings(
            expirations.expirations.mapTo(LinkedHashSet()) {
                when {
                    it == 0 -> ExpirationPolicy.NoLimit
                    it % 60 == 0 -> ExpirationPolicy.DurationLimit.HoursOnly(it / 60)
                    else -> ExpirationPolicy.DurationLimit.MinutesOnly(it)
                }
            },
            !expirations.restrictedByAdmin,
        ),
    )
}
