package app.virtualcard.urlsharing

import android.content.Context
import com.welrerio.R
import expiration.CountLimit
import expiration.ExpirationPolicy

/**
 * Builds display labels for URL-sharing expiration and receiving-count settings from the app's
 * string and plural resources.
 */
class SharingSettingLabels(context: Context) {

    private val resources = context.resources

    fun formatExpiration(expiration: ExpirationPolicy): String = when (expiration) {
        ExpirationPolicy.NoLimit -> {
            resources.getString(R.string.virtual_card_url_sharing_security_setting_expiration_unlimited)
        }
        is ExpirationPolicy.DurationLimit -> when (expiration) {
            is ExpirationPolicy.DurationLimit.MinutesOnly -> {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument.
                resources.getQuantityString(
                    R.plurals.virtual_card_url_sharing_security_setting_expiration_minute,
                    expiration.minutes,
                    expiration.minutes,
                )
            }
            is ExpirationPolicy.DurationLimit.HoursOnly -> {
                resources.getQuantityString(
                    R.plurals.virtual_card_url_sharing_security_setting_expiration_hour,
                    expiration.hours,
                    expiration.hours,
                )
            }
            is ExpirationPolicy.DurationLimit.CompositeLimit -> {
                // Each part is optional; a null day, hour or minute part gets no label.
                val info = expiration.value
                val day = info.days?.let {
                    resources.getQuantityString(
                        R.plurals.virtual_card_url_sharing_security_setting_expiration_day,
                        it.value,
                        it.value,
                    )
                }
                val hour = info.hours?.let {
                    resources.getQuantityString(
                        R.plurals.virtual_card_url_sharing_security_setting_expiration_hour,
                        it.value,
                        it.value,
                    )
                }
                val minute = info.minutes?.let {
                    resources.getQuantityString(
                        R.plurals.virtual_card_url_sharing_security_setting_expiration_minute,
                        it.value,
                        it.value,
                    )
                }
                // Non-null parts are joined by spaces in day, hour, minute order. For example, 2
                // days, no hours and 30 minutes gives the day label, a space, then the minute
                // label. With all three null, the label is empty.
                listOf(day, hour, minute)
                    .filterNotNull()
                    .joinToString(" ")
            }
        }
    }

    fun formatMaxReceivingCount(count: CountLimit): String = when (count) {
        CountLimit.CountUnlimited -> {
            resources.getString(R.string.virtual_card_url_sharing_security_setting_max_receiving_count_unlimited)
        }
        is CountLimit.CountLimited -> {
            // Same double-count pattern as the expiration plurals.
            resources.getQuantityString(
                R.plurals.virtual_card_url_sharing_security_setting_max_receiving_count,
                count.count,
                count.count
            )
        }
    }
}
