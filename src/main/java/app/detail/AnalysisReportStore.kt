/*
 * Holds the report's DetailState for one screen instance: a LoadReportAction sets its payload as
 * the value, and every other action is ignored.
 */
package app.detail

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import event.Action
import screeninstance.FluxStore

class AnalysisReportStore(dispatcher: ScreenInstanceDispatcher, id: ScreenInstanceId) : FluxStore<DetailState>(dispatcher, id) {

    override fun handleAction(action: Action) = when (action) {
        is LoadReportAction -> setValue(action.payload)
        else -> {}
    }
}
