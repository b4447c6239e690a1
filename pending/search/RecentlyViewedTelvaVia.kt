package search

import app.navigation2.TelvaViaRecord

/**
 * Equality and hashCode come entirely from the wrapped record.
 */
data class RecentlyViewedTelvaVia(val dto: TelvaViaRecord)
