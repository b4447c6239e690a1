/*
 * A function object that builds an AnalysisReportStore from a dispatcher and a screen instance id.
 * It can be passed wherever that two-argument function type is expected.
 */
package app.detail

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object StoreConstructor :
    (ScreenInstanceDispatcher, ScreenInstanceId) -> AnalysisReportStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): AnalysisReportStore {
        return AnalysisReportStore(dispatcher, screenInstanceId)
    }
}
