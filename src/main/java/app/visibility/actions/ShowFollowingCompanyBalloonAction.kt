/*
 * Reads whether the following-company balloon should show, marks it shown, then dispatches that
 * status as a VisibilityStatusPayloadAction.
 */
package app.visibility.actions

import androidx.lifecycle.LifecycleCoroutineScope
import app.model.company.ContactUseCase
import screeninstance.DismissCoachMarkAction
import screeninstance.Dispatcher

class ShowFollowingCompanyBalloonAction(
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    val useCase: ContactUseCase
) : DismissCoachMarkAction() {

    override suspend fun createActions() {
        // The status is read before marking, so the dispatched status reflects the state before
        // this call.
        val visibilityStatus = useCase.getShouldShowFollowingCompanyListBalloon()
        useCase.contactRepository.markFollowingCompanyListBalloonShown()
        dispatcher.dispatch(VisibilityStatusPayloadAction(visibilityStatus))
    }
}
