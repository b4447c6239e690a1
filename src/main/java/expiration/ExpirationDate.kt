/*
 * Expiry either never happens or falls on a fixed date.
 */
package expiration

import java.util.Date

sealed class ExpirationDate {
    object Unlimited : ExpirationDate()
    data class Limited(val date: Date) : ExpirationDate()
}
