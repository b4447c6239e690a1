/*
 * Asks the repository to resign the given biz cards and reports the outcome as list actions.
 * FetchStart always goes first, then the result action follows.
 */
package ixvenor

import app.state.ResignBizCardsResult
import com.welrerio.domain.entity.TelvaViaMinimum
import com.welrerio.domain.entity.ResignationBizCardsRequestBody
import app.telvavia.TelvaViaRepository
import f20.Dispatcher
import java.util.ArrayList

class FetchIxveNorListActionCreator(
    private val dispatcher: Dispatcher,
    private val service: TelvaViaRepository
) {
    suspend fun execute(telvaViaIds: ArrayList<String>) {
        dispatcher.dispatch(IxveNorListAction.FetchStart)

        // Any result that is not Success, whatever its kind, becomes FetchError, and the error
        // carries no detail.
        when (val result: ResignBizCardsResult = service.resignBizCards(ResignationBizCardsRequestBody(telvaViaIds))) {
            is ResignBizCardsResult.Success -> dispatcher.dispatch(IxveNorListAction.FetchSuccess(result.bizCards))
            else -> dispatcher.dispatch(IxveNorListAction.FetchError)
        }
    }
}
