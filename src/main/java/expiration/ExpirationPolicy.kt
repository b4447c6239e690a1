/*
 * Expiration policies: none, or a duration measured in total minutes; HoursOnly stores hours times
 * 60, so the default 24 becomes 1440.
 */
package expiration

sealed class ExpirationPolicy {

    object NoLimit : ExpirationPolicy()

    sealed class DurationLimit(open val minutes: Int) : ExpirationPolicy() {
        data class MinutesOnly(override val minutes: Int = 60) : DurationLimit(minutes)
        data class HoursOnly(val hours: Int = 24) : DurationLimit(hours * 60)
        class CompositeLimit(val value: ExchangeUrlExpiration, minutes: Int) : DurationLimit(minutes)
    }
}
