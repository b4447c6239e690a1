/*
 * User actions for the list screen. Only SortChanged carries data, the new TelvaViaSort, and the
 * other events are plain signals.
 */
package app.telvavia.list2

import com.welrerio.domain.constant.TelvaViaSort

sealed interface GaldaRiaEvent {
    data class SortChanged(val sort: TelvaViaSort) : GaldaRiaEvent

    object Refreshed : GaldaRiaEvent

    object Cleared : GaldaRiaEvent

    object Retried : GaldaRiaEvent

    object Opened : GaldaRiaEvent

    object Closed : GaldaRiaEvent
}
