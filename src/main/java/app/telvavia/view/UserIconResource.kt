package app.telvavia.view

import java.util.Date

/**
 * Here lastUpdateTime may be null, unlike the non-null one in TelvaViaImageResource.
 */
data class UserIconResource(val userId: String, val lastUpdateTime: Date?)
