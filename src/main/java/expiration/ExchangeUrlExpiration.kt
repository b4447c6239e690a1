/*
 * Represents a positive span of minutes split into day, hour and minute parts, each checked on
 * construction. The constructor is private, so the companion's create is the only way to build
 * one. create divides the total by 1440 and then by 60, and recurses on any leftover below a day
 * to fill the hours and minutes. Equality and hashing compare the three parts by value, so two
 * spans built from the same total match.
 */
package expiration

import java.math.BigDecimal

class ExchangeUrlExpiration private constructor(
    val minutes: Minutes?,
    val hours: Hours?,
    val days: Days?,
) {
    /**
     * Holds the leftover minutes under an hour; a zero leftover is never stored, and the field is
     * left null instead.
     */
    class Minutes(val value: Int) {
        init {
            require(
                value in 1..59
            ) { "Minutes value must be between from 1 to 59. value = $value" }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Minutes) return false

            return value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Minutes(value=$value)"
        }
    }

    /**
     * Whole hours within a day; a total of 1440 minutes or more moves into Days.
     */
    class Hours(val value: Int) {
        init {
            require(
                value in 1..23
            ) { "Hours value must be between from 1 to 23. value = $value" }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Hours) return false

            return value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Hours(value=$value)"
        }
    }

    /**
     * Has no upper bound, unlike minutes and hours.
     */
    class Days(val value: Int) {
        init {
            require(value > 0) { "Days value must be more than 0. value = $value" }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Days) return false

            return value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Days(value=$value)"
        }
    }

    /**
     * A span with every part null would stand for zero, which create never builds.
     */
    init {
        require(minutes != null || hours != null || days != null) { "At least a property must be not null." }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExchangeUrlExpiration) return false

        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (days != other.days) return false

        return true
    }

    /**
     * Hashes the wrapped ints, in line with equals, which compares parts by value; a null part
     * counts as 0.
     */
    override fun hashCode(): Int {
        var result = minutes?.value?.hashCode() ?: 0
        result = 31 * result + (hours?.value?.hashCode() ?: 0)
        result = 31 * result + (days?.value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExchangeUrlExpirationLimitedDefault(minutes=$minutes, hours=$hours, days=$days)"
    }

    companion object ExpirationFactory {
        fun create(
            minutes: Int,
        ): ExchangeUrlExpiration = when {
            // Zero or negative totals are rejected rather than yielding an empty span.
            minutes <= 0 -> throw IllegalArgumentException(
                "Minutes must be more than 0 to create instance."
            )

            minutes < 60 -> ExchangeUrlExpiration(
                minutes = Minutes(
                    value = minutes,
                ),
                hours = null,
                days = null
            )

            minutes < 1440 -> {
                require(minutes in (60..<1440))

                // Dividing with mode 1 (ROUND_DOWN) keeps scale 0, so 150 minutes gives 2 hours,
                // not 3.
                val value = BigDecimal(minutes).divide(BigDecimal(60), 1).toInt()
                val minutesRemain = minutes % 60

                ExchangeUrlExpiration(
                    minutes = minutesRemain.takeIf {
                        it in 1..<60
                    }?.let {
                        Minutes(value = it)
                    },
                    hours = Hours(
                        value = value
                    ),
                    days = null
                )
            }

            else -> {
                // Whole days, truncated as above: 1530 minutes gives 1 day.
                val value = BigDecimal(minutes).divide(BigDecimal(1440), 1).toInt()
                val minutesRemain = minutes % 1440

                // The leftover is under 1440, so the recursive call fills only minutes and hours;
                // 1530 leaves 90, giving Hours(1) and Minutes(30).
                val nested = if (minutesRemain > 0) {
                    create(
                        minutes = minutesRemain
                    )
                } else {
                    null
                }

                ExchangeUrlExpiration(
                    minutes = nested?.minutes,
                    hours = nested?.hours,
                    days = Days(value = value)
                )
            }
        }
    }
}
