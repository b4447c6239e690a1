/*
 * Checks the five social profile URLs of a person's additional item and, if all pass, sends them
 * to the update service. Progress is reported as AdditionalItemEffect values, sent as
 * UpdateAdditionalItemPayloadAction on the dispatcher. The form-facing execute packs the entered
 * URLs into a PersonAdditionalItem and hands it to the inherited execute, which leads to
 * createActions. Loading goes out first, then either InputError, or Saved once the update call has
 * returned; a throw from the update call leaves Saved unsent, and its error reaches
 * AdditionalItemUpdateStore as an ErrorAction.
 */
package app.persondetail.additionalitem

import actioncreator.ScreenInstanceApiActionCreator2
import app.telvavia.action.PersonActionHandler
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.persondetail.additionalitem.SnsUrlValidation.SnsUrlCheck
import app.persondetail.additionalitem.SnsUrlValidation.SnsUrlProblem
import com.welrerio.domain.entity.PersonAdditionalItem
import com.welrerio.domain.entity.PersonId
import kotlinx.coroutines.CoroutineScope
import app.analytics.event.Tracker
import sns.urlinput.SnsUrlInputItems

class AdditionalItemUpdateActionCreator(override val apiErrorHandler: ApiErrorHandler, override val dispatcher: Dispatcher, override val coroutineScope: CoroutineScope, private val updateService: PersonActionHandler, snsUrlValidation: SnsUrlValidation) : ScreenInstanceApiActionCreator2<PersonId, PersonAdditionalItem>() {


    /** The edit screen's form: the entered URLs go out as the person's additional item. */
    fun execute(id: PersonId, inputUrls: SnsUrlInputItems, tracker: Tracker) =
        execute(id, PersonAdditionalItem(inputUrls.eight, inputUrls.chatwork, inputUrls.facebook, inputUrls.twitter, inputUrls.linkedIn))

    override suspend fun createActions(id: PersonId, item: PersonAdditionalItem) {
        // Dispatched before validation, so a rejected form still emits Loading before InputError.
        dispatcher.dispatch(UpdateAdditionalItemPayloadAction(app.persondetail.additionalitem.state.AdditionalItemEffect.Loading))
        // Each URL is checked on its own, in the order eight, chatwork, facebook, twitter,
        // linkedin, and the first-match searches below keep that order within each problem.
        val urls: List<SnsUrlCheck> = java.util.Arrays.asList(SnsUrlValidation.validate(item.eightUrl), SnsUrlValidation.validate(item.chatworkUrl), SnsUrlValidation.validate(item.facebookUrl), SnsUrlValidation.validate(item.twitterUrl), SnsUrlValidation.validate(item.linkedinUrl))
        for (result: SnsUrlCheck in urls) {
            if (result !is SnsUrlCheck.Invalid) continue
            when (result.problem) {
                SnsUrlProblem.LESS_THAN_250_REQUIRED, SnsUrlProblem.HTTPS_REQUIRED -> break
            }
        }
        // an https problem is reported before a length problem
        val snsUrlCheck: SnsUrlCheck = urls.firstOrNull { it is SnsUrlCheck.Invalid && it.problem == SnsUrlProblem.HTTPS_REQUIRED }
            ?: urls.firstOrNull { it is SnsUrlCheck.Invalid && it.problem == SnsUrlProblem.LESS_THAN_250_REQUIRED }
            ?: SnsUrlCheck.Valid
        // For example, if the Facebook URL fails the length check and the LinkedIn URL fails the
        // https check, HTTPS_REQUIRED is reported. An invalid URL dispatches InputError and skips
        // the update call entirely.
        if (snsUrlCheck is SnsUrlCheck.Invalid) {
            dispatcher.dispatch(UpdateAdditionalItemPayloadAction(app.persondetail.additionalitem.state.AdditionalItemEffect.InputError(
                when (snsUrlCheck.problem) {
                    SnsUrlProblem.HTTPS_REQUIRED -> app.persondetail.additionalitem.state.AdditionalItemEffect.InputError.Reason.INVALID_HTTPS
                    SnsUrlProblem.LESS_THAN_250_REQUIRED -> app.persondetail.additionalitem.state.AdditionalItemEffect.InputError.Reason.EXCEED_MAX_LENGTH
                })))
        } else if (snsUrlCheck is SnsUrlCheck.Valid) {
            // Saved follows only if this call returns; if it throws, Saved is never dispatched.
            updateService.updateSnsUrls(id.toString(), item)
            dispatcher.dispatch(UpdateAdditionalItemPayloadAction(app.persondetail.additionalitem.state.AdditionalItemEffect.Saved))
        }
    }


}
