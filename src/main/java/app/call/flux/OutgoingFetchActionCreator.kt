/*
 * Loads what an outgoing call to one user needs and publishes its progress as OutgoingStateAction.
 * createActions first dispatches Loading, then fetches the access token and the callee's identity,
 * reads the callee's profile and the current user, and registers the user id with callStarter.
 * Finally it dispatches Loaded with the gathered values.
 */
package app.call.flux

import actioncreator.ScreenInstanceApiActionCreator1
import api.UserProfileApi
import app.error.ApiErrorHandler
import kotlinx.coroutines.CoroutineScope
import me.MeRepositoryImpl
import screeninstance.Dispatcher
import twilio.TwilioVoiceChecker
import vieweduser.ViewedUserRepository

class OutgoingFetchActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler : ApiErrorHandler,
    private val twilioApi: TwilioVoiceChecker,
    private val userProfileApi: UserProfileApi,
    private val meRepository: MeRepositoryImpl,
    private val callStarter: ViewedUserRepository,
) : ScreenInstanceApiActionCreator1<String>() {

    fun getErrorHandler(): ApiErrorHandler {
        return apiErrorHandler
    }

    /**
     * The steps run in sequence. An exception at any step stops the method before Loaded is
     * dispatched, so Loading remains the last state this method sent.
     */
    override suspend fun createActions(userId: String) {
        dispatcher.dispatch(OutgoingStateAction(OutgoingCallState.Loading))
        val accessToken = twilioApi.twilioApi.fetchAccessToken()
        val identity = twilioApi.twilioApi.fetchIdentity(userId).identity
        val userProfile = userProfileApi.getUserProfile(userId)
        // A null callable status throws an exception. A false status is kept and reported in
        // Loaded as isCallable = false.
        val isCallable = userProfile.user.twilioCallableStatus?.isCallable
            ?: throw IllegalStateException("Outgoing call require callable setting.")

        val caller = meRepository.getMe()
        callStarter.register(userId)
        dispatcher.dispatch(
            OutgoingStateAction(
                OutgoingCallState.Loaded(accessToken, identity, isCallable, caller)
            )
        )
    }
}
