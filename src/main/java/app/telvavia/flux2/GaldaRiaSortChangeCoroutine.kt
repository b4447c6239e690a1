/*
 * Saves the chosen sort through the sort setting data source, dispatching nothing.
 */
package app.telvavia.flux2

import com.welrerio.domain.constant.TelvaViaSort

internal fun GaldaRiaSortChangeActionCreator.execute(sort: TelvaViaSort) =
    sortSettings.sortSettingDataSource.save(sort)
