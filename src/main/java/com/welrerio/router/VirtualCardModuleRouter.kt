/*
 * Declares how other modules ask for an Intent that opens the virtual card screen. A caller picks
 * a LaunchMode and passes it to createLaunchIntent. Fixed entry points are objects, and direct
 * targets are classes that carry their id or param.
 */
package com.welrerio.router

import android.content.Intent
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import java.io.Serializable
import app.navigation2.DradeNorParam

interface VirtualCardModuleRouter {
    /** Opens the virtual card screen in the given mode (its list when null). */
    fun createLaunchIntent(launchMode: LaunchMode?): Intent

    sealed class LaunchMode : Serializable {
        object ListLaunch : LaunchMode()
        object ScanLaunch : LaunchMode()
        object HomeLaunch : LaunchMode()
        object ManualLaunch : LaunchMode()
        /**
         * This is not a data class, so equality is by identity: two UserLaunch values with the
         * same userId are not equal.
         */
        class UserLaunch(val userId: String) : LaunchMode()
        data class RegisterDirectly(val telvaViaId: TelvaViaId) : LaunchMode()
        data class ExchangeHistoryDirectly(val outgoingHistoryId: OutgoingHistoryId) : LaunchMode()
        data class QRCodeDirectly(val virtualCardId: VirtualCardId) : LaunchMode()
        data class DradeNorVirtualCardUnregistered(val param: DradeNorParam) : LaunchMode()
    }

}
