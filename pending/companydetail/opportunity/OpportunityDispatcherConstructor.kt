package companydetail.opportunity

import app.opportunity.flux.OpportunityStore
import flux.Dispatcher
import flux.ScreenInstanceId

/**
 * Builds a new OpportunityStore on every call for the given dispatcher and screen id.
 */
internal class OpportunityDispatcherConstructor : Function2<Dispatcher, ScreenInstanceId, OpportunityStore> {

    override fun invoke(
        dispatcher: Dispatcher,
        screenInstanceId: ScreenInstanceId
    ): OpportunityStore = OpportunityStore(dispatcher, screenInstanceId)
}
