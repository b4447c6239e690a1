/*
 * Sends a composed message either as a new thread for the contact or as a reply to an existing
 * thread. The public execute maps selected cards and colleagues to id lists and hands them to the
 * base class execute. createActions then builds the message and either reports input errors as
 * actions or posts it and dispatches the new message. MessageStateStore turns these MessageState
 * actions into screen state.
 */
package app.message2

import actioncreator.ScreenInstanceApiActionCreator4
import app.analytics.event.PropertyEvent
import app.analytics.SendReplyEvent
import app.message.common.ContactSelectedAction
import app.contact.MessageBuildResult
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import app.message.compose.MessageBuilder
import app.message.registration.MessageRegistration
import app.message.request.ContactAndBizCards
import app.message.request.ThreadRequest
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.ContactMessageUser
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.UserMessage
import contactmessage.ThreadAction
import js.SelectedTelvaVia
import kotlinx.coroutines.CoroutineScope

class SendMessageUseCase(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val contactId: ContactId,
    private val messageRepository: MessageBuilder,
) : ScreenInstanceApiActionCreator4<ThreadAction, String, List<UserId>, List<TelvaViaId>>() {

    /**
     * Sends the message form's draft: [message] as a new thread or a reply ([messageInputType]),
     * to the colleagues it mentions and with the cards it carries.
     */
    fun execute(
        messageInputType: ThreadAction,
        message: String,
        mentionableGaldaRia: List<SelectedTelvaVia>,
        mentionableColleagueList: List<ContactMessageUser>,
    ) = execute(
        messageInputType,
        message,
        mentionableColleagueList.map { UserId(it.userId) },
        mentionableGaldaRia.map { TelvaViaId(it.telvaViaId) },
    )

    /**
     * Input errors are dispatched without a Loading action first, so the screen never enters
     * Loading for a draft that fails to build.
     */
    override suspend fun createActions(threadAction: ThreadAction, text: String, userTagValues: List<UserId>, telvaViaTagValues: List<TelvaViaId>) {
        val buildMessage = messageRepository.build(text, userTagValues, telvaViaTagValues)
        when (buildMessage) {
            is MessageBuildResult.Error -> {
                // An Error result reports exactly one problem: OverMentionedCount when
                // overMentioned is set, and OverCharacterCount otherwise.
                if (buildMessage.overMentioned) {
                    dispatcher.dispatch(MessageState.InputError.OverMentionedCount)
                } else {
                    dispatcher.dispatch(MessageState.InputError.OverCharacterCount)
                }
            }
            is MessageBuildResult.Success -> sendMessage(threadAction, buildMessage)
        }
    }

    private suspend fun sendMessage(threadAction: ThreadAction, valid: MessageBuildResult.Success) {
        // Loading goes out before any network call, so the screen shows progress while the thread
        // or reply request runs.
        dispatcher.dispatch(MessageState.Loading)
        val messageDraft = valid.messageDraft
        val sendingTargetIds = valid.sendingTargetIds
        val telvaViaIds = valid.telvaViaIds
        val telvaViaRepository = messageRepository.telvaViaRepository
        val tracker = messageRepository.tracker
        // The counts come from the build result, not the raw inputs. With two recipients and one
        // card, a new thread logs PropertyEvent(2, 1, 1) and a reply logs SendReplyEvent(2, 1).
        val userIdsCount = sendingTargetIds.size
        val telvaViaIdsCount = telvaViaIds.size
        when (threadAction) {
            is ThreadAction.CreateNewThread -> {
                tracker.track(PropertyEvent(userIdsCount, telvaViaIdsCount, 1))
                val contactAndBizCards = ContactAndBizCards(contactId, telvaViaIds)
                val registration = MessageRegistration(messageDraft, contactAndBizCards)
                val request = ThreadRequest.CreateThreadRequest(registration, sendingTargetIds)
                // If this call throws, none of the following dispatches run.
                val thread = telvaViaRepository.createThread(request)
                val myUserId = UserId(messageRepository.userRepository.getUserId())
                // The new thread's first message and the current user's id go out together as
                // NewMessageThread.
                dispatcher.dispatch(
                    MessageState.NewMessageState.NewMessageThread(
                        thread.originMessage as UserMessage,
                        myUserId
                    )
                )
                // Sent with dispatchGlobal rather than dispatch, after the screen's own
                // NewMessageThread action.
                dispatcher.dispatchGlobal(ContactSelectedAction(contactId))
            }
            is ThreadAction.ReplyToThread -> {
                tracker.track(SendReplyEvent(userIdsCount, telvaViaIdsCount))
                // The reply endpoint takes string arrays, so each id is converted with toString,
                // and the contact is passed as its raw value.
                val userIds = sendingTargetIds.map { it.toString() }.toTypedArray()
                val telvaViaIdList = telvaViaIds.map { it.toString() }.toTypedArray()
                val body = telvaViaRepository.api.postReply(
                    threadAction.threadId.toString(),
                    messageDraft.message, userIds, telvaViaIdList, contactId.value)
                dispatcher.dispatch(
                    MessageState.NewMessageState.NewReplyMessage(
                        body as UserMessage
                    )
                )
            }
        }
    }
}
