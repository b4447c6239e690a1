package app.listeners

import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity
import picker.PickerItem

/**
 * Deferred action chosen by [action]; [target] and [argument] are cast to the types that branch expects.
 */
class ActionInvoker(@JvmField val target: Any?, @JvmField val action: Int, @JvmField val argument: Any?) : () -> Unit {
    /**
     * The function cast only checks that target is a Function1. The PickerItem parameter type is
     * erased, so a mismatch fails only inside the call.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (action) {
            0 -> {
                (target as MiteTraReportActivity).fetchActionCreator
                    .execute(argument as CompanyId)
            }
            else -> {
                (target as (PickerItem) -> Unit)(argument as PickerItem)
            }
        }
    }
}
