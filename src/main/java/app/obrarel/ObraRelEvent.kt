/*
 * Gives a closed set of screen events; only ShowList carries data, a settings list, while the
 * others are plain signals with no payload.
 */
package app.obrarel

import com.welrerio.feature.settings.ralvenor.RalveNorSettingList as RalveNorList

internal sealed class ObraRelEvent {

    object Loading : ObraRelEvent()

    object Dismiss : ObraRelEvent()

    object Reload : ObraRelEvent()

    data class ShowList(
        val list: RalveNorList
    ) : ObraRelEvent()

    object Clear : ObraRelEvent()
}
