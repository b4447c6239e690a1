/*
 * When run, dispatches one UnitAction carrying Unit through the dispatcher, with the suggestion
 * screen serving as its coroutine scope.
 */
package obvatec.action

import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import flux.DismissCoachMarkAction
import flux.Dispatcher

class CompanyFilterRemovedActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: SelectObvaTecWithSuggestionActivity
) : DismissCoachMarkAction() {
    override suspend fun createActions() {
        dispatcher.dispatch(UnitAction(Unit))
    }
}
