/*
 * Holds what InAppUpdateInfoCallback reads from a Play update check.
 */
package app.inappupdate

import com.welrerio.domain.entity.VersionCode

data class InAppUpdateInfo(
    val isAppUpdateDownloaded: Boolean,
    val isFlexibleUpdateAvailable: Boolean,
    val availableVersionCode: VersionCode,
)
