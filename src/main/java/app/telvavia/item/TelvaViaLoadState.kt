/*
 * A closed set of states for loading TelvaVia entries: empty, loading, unknown error, or shown
 * with its list of items.
 */
package app.telvavia.item

import com.welrerio.domain.entity.TelvaVia

internal sealed interface TelvaViaLoadState {
    data object Empty : TelvaViaLoadState

    data class Shown(
        val bizCards: ArrayList<TelvaVia>
    ) : TelvaViaLoadState

    data object Loading : TelvaViaLoadState

    data object UnknownError : TelvaViaLoadState
}
