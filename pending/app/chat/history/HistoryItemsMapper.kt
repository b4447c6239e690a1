/*
 * Turns a message thread's state into the screen's view properties: the title, the history list,
 * the compose section, the action menu and the error dialog. buildState reads each part of
 * MessageThreadState in turn and maps it to a view value. For the history it packs the inputs into
 * CreateHistoryItemsInputArgs and reuses the previous list when the hash of those inputs matches.
 * createHistoryItems walks the messages in order, inserts a date header whenever the local day
 * changes, and hands each message to a builder for its type. Small helpers format times,
 * reactions, like buttons, user summaries and mentioned cards, and share one date formatter.
 */
package app.chat.history

import app.chat.action.StateHolder
import app.chat.history.MessageThreadCreateMessageSectionViewProperty.SectionMode
import app.chat.history.MessageThreadCreateMessageSectionViewProperty.SelectionState
import app.chat.history.MessageThreadCreateMessageSectionViewProperty.TextRange
import app.messagethread.ComposeState
import app.messagethread.ContactLookupResult
import app.messagethread.DialogState
import app.messagethread.MessageThreadState
import app.messagethread.MessageVisibility
import app.messagethread.ThreadAlert
import app.messagethread.ThreadDetailState
import app.result.MessageThreadResult
import contact.kind.ContactItemKind
import dateformat.DateFormatBuilder
import dateformat.DateFormats
import dateformat.DateFormats.DateFormatPattern
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import message.JoiningUserSystemMessage2
import message.MailTaggingTaskAddUserSystemMessage2
import message.MailTaggingTaskRequestSystemMessage2
import message.MessageUser2
import message.ReactionType
import message.SystemMessage
import message.UserMessage2
import virtualcard.MentionableSelvoVel

/**
 * Keeps no mutable state of its own; resources is read for its current state each time a user
 * message item is built.
 */
class HistoryItemsMapper(
    private val resources: StateHolder,
    private val stateMapper: SwitchMaps
) {

    /**
     * Shared by the date labels and formatTime; each use sets its own pattern and time zone before
     * formatting.
     */
    private val dateFormatter: DateFormats =
        DateFormatBuilder(DateFormatPattern.yyyyMMdd, TimeZone.currentSystemDefault())

    /**
     * Builds a full view property from state. previous is the last result and is used only to
     * reuse an unchanged history list, so passing null just forces the list to be built.
     */
    fun buildState(
        state: MessageThreadState,
        previous: MessageThreadViewProperty?
    ): MessageThreadViewProperty {

        val createMessageState = state.createMessageState
        val messageApiState = state.messageApiState
        val meUser = state.meUser

        val threadTitle: ThreadTitle = run title@{
            // The title's people come from the mentions chosen for a new thread, or from the
            // joined users once the thread exists.
            val titleUsers = when (createMessageState) {
                is ComposeState.CreateThread -> createMessageState.initialMentionUsers.map {
                    ThreadTitleUser(it.userId, it.userName)
                }
                is ComposeState.ThreadSubmitAction -> {
                    // Returning from the labelled run ends the title block with Hidden until the
                    // thread detail has loaded.
                    if (messageApiState !is ThreadDetailState.ThreadDetailSuccess) return@title ThreadTitle.Hidden
                    messageApiState.messageThreadDetail.joinedUsers.map { ThreadTitleUser(it.userId, it.name) }
                }
            }

            // With exactly one user that name is shown, even if it is the current user.
            if (titleUsers.size == 1) {
                ThreadTitle.Shown(titleUsers.first().userName, BadgeState.Hidden)
            } else {
                // With no signed-in user myUserId is null and no one is filtered out.
                val myUserId = meUser?.userId
                val otherUsers = titleUsers.filter { it.userId != myUserId }

                // Example: users me, A, B and C give otherUsers A, B and C, the names "A, B" and
                // the badge "(4)"; users me and A give "A" with no badge.
                val names = otherUsers.take(2).joinToString(", ") { it.userName }

                // the badge counts every member, including the current user
                val badge = if (otherUsers.size > 2) BadgeState.Shown("(${titleUsers.size})") else BadgeState.Hidden

                ThreadTitle.Shown(names, badge)
            }
        }

        // Each detail-loading state maps to a load state; every MessageThreadResult is listed, so
        // the inner when covers the error cases without an else.
        val historySection: LoadState = when (messageApiState) {

            is ThreadDetailState.ThreadDetailNotStarted -> LoadState.Hidden
            is ThreadDetailState.ThreadDetailLoading -> LoadState.Loading
            is ThreadDetailState.ThreadDetailError -> when (messageApiState.errorRes) {
                MessageThreadResult.NetworkError -> LoadState.ErrorState.ApiError2
                MessageThreadResult.NotFound -> LoadState.ErrorState.LicenseError
                MessageThreadResult.InternalServerError -> LoadState.ErrorState.NetworkError
                MessageThreadResult.ServiceUnavailable,
                MessageThreadResult.BadRequest,
                MessageThreadResult.Forbidden -> LoadState.ErrorState.UnknownError
                MessageThreadResult.Cancelled,
                MessageThreadResult.UnexpectedError -> LoadState.ErrorState.NotFoundError
            }
            is ThreadDetailState.ThreadDetailSuccess -> {

                val detail = messageApiState.messageThreadDetail
                // The origin message always comes first, followed by the replies in their given
                // order.
                val messageList = listOf(detail.originMessage) + detail.replyMessages

                val userId = meUser?.userId
                // Only an edit in progress marks a message as being edited; for any other compose
                // state this is null.
                val editingMessageId = (createMessageState as? ComposeState.ThreadSubmitAction.EditMessage)?.messageId
                val args = CreateHistoryItemsInputArgs(
                    messageList = messageList,
                    userId = userId,
                    processingLikeMessageIds = messageApiState.processingLikeMessageIds,
                    editingMessageId = editingMessageId,
                    contactApiState = state.contactApiState
                )

                // reuse the previous items while the inputs are unchanged
                val previousSection = previous?.historySection as? LoadState.Shown
                // args is a data class, so its hash is taken from all five fields; the items are
                // rebuilt only when that hash differs from the one stored with the previous
                // section.
                if (previousSection != null && previousSection.itemsHashedValue == args.hashCode()) previousSection
                else LoadState.Shown(createHistoryItems(args), args.hashCode())
            }
        }

        val contactApiState = state.contactApiState

        val message = createMessageState.message
        // The compose selection pair becomes a TextRange of its first and second values.
        val selection = TextRange(createMessageState.selection.first, createMessageState.selection.second)
        val telvaViaIds = createMessageState.telvaViaIds
        val editMessage = createMessageState as? ComposeState.ThreadSubmitAction.EditMessage

        // A contact is looked up only while editing a message that has a contact id; otherwise
        // selectionResult is null.
        val contactId = editMessage?.contactId

        val selectionResult: SelectionState.SelectionStateResult? = if (contactId != null) {
            when (contactApiState) {

                is ContactLookupResult.Success2 -> {

                    val contact = contactApiState.contact

                    // A loaded contact whose id differs from the edited message's contact gives no
                    // result, while a lookup error is shown whatever the id.
                    if (contact.id == contactId) {

                        val title = contact.title

                        // A title that is null or only whitespace falls back to the no-title case.
                        val successTitle =
                            if (title != null && !title.isBlank()) SelectionState.SelectionStateResult.SelectionStateResultSuccess.SuccessTitle.SuccessTitleShown(
                                title
                            )
                            else SelectionState.SelectionStateResult.SelectionStateResultSuccess.SuccessTitle.SuccessTitleNoTitle

                        val firstCompany = contact.companies.firstOrNull()

                        // Only a first company of kind NORMAL shows its name; no companies, or any
                        // other kind, hides it.
                        val successCompanyName =
                            when (firstCompany?.kind) {
                                ContactItemKind.NORMAL -> SelectionState.SelectionStateResult.SelectionStateResultSuccess.SuccessCompanyName.SuccessCompanyNameShown(
                                    firstCompany?.company ?: ""
                                )
                                else -> SelectionState.SelectionStateResult.SelectionStateResultSuccess.SuccessCompanyName.SuccessCompanyNameHidden
                            }

                        SelectionState.SelectionStateResult.SelectionStateResultSuccess(
                            successTitle,
                            successCompanyName
                        )

                    } else null

                }
                ContactLookupResult.Error -> SelectionState.SelectionStateResult.SelectionStateResultError
                ContactLookupResult.None -> null
            }
        } else null

        // The contact result, when present, comes first, followed by one entry per selected id in
        // their list order.
        val selectionStates = buildList<SelectionState> {
            if (selectionResult != null) add(selectionResult)
            addAll(telvaViaIds.map { SelectionState.SelectionStateTelvaVia(it) })
        }

        val sectionMode = when (createMessageState) {

            is ComposeState.CreateThread, is ComposeState.ThreadSubmitAction.PostMessage -> {
                // New messages can be sent once the text has non-whitespace characters and no send
                // is running.
                val canSubmit = !createMessageState.message.isBlank() && !createMessageState.sending
                SectionMode.SectionModeNew(canSubmit)
            }
            is ComposeState.ThreadSubmitAction.EditMessage -> {

                val editedMessage = createMessageState.message
                // An edit can be sent only if the text is not blank, at least one of text, ids or
                // contact differs from its starting value, and no send is running. Example:
                // changing only the attached ids while the text stays the same enables sending;
                // restoring every field to its initial value disables it again.
                val canSubmit = !editedMessage.isBlank() &&
                        (
                                editedMessage != createMessageState.initialMessage ||
                                        createMessageState.telvaViaIds != createMessageState.initialTelvaViaIds ||
                                        createMessageState.contactId != createMessageState.initialContactId
                                ) &&
                        !createMessageState.sending

                SectionMode.SectionModeEditing(canSubmit)
            }
        }
        val createMessageSection =
            MessageThreadCreateMessageSectionViewProperty(message, selection, selectionStates, sectionMode)

        val actionMenuState = state.actionMenuState

        val menuState: MenuState = when (actionMenuState) {

            MessageVisibility.Hidden -> MenuState.MenuStateHidden
            is MessageVisibility.Shown -> {

                // A set keeps each entry once; copy is offered for every shown menu, edit and
                // delete only for the current user's own messages.
                val menuTypes = buildSet {
                    add(MenuType.COPY)

                    if (actionMenuState.sentByMe) {
                        add(MenuType.EDIT)
                        add(MenuType.DELETE)
                    }
                }

                MenuState.MenuStateShown(menuTypes)
            }
        }

        val dialogState = state.dialogState

        // Each alert maps to a fixed ErrorType, except an action error, which passes its own type
        // through.
        val errorDialogState: ErrorDialogState = when (dialogState) {

            is DialogState.Hidden -> ErrorDialogState.Hidden
            is DialogState.Show -> when (val dialogType = dialogState.dialogType) {

                ThreadAlert.ConfirmToRemoveContact -> ErrorDialogState.Shown(
                    ErrorType.CONFIRM_TO_REMOVE_CONTACT
                )
                is ThreadAlert.ConfirmToDeleteMessageThread -> ErrorDialogState.Shown(
                    ErrorType.CONFIRM_TO_DELETE_MESSAGE_THREAD
                )
                is ThreadAlert.ConfirmToEditOther -> ErrorDialogState.Shown(
                    ErrorType.CONFIRM_TO_EDIT_OTHER
                )
                is ThreadAlert.ConfirmToDeleteMessage -> ErrorDialogState.Shown(
                    ErrorType.CONFIRM_TO_DELETE_MESSAGE
                )
                is ThreadAlert.ActionError -> ErrorDialogState.ActionErrorShown(dialogType.type)
                is ThreadAlert.ConfirmToCancelEditing -> ErrorDialogState.Shown(
                    ErrorType.CONFIRM_TO_CANCEL_EDITING
                )
                ThreadAlert.ConfirmToBackScreen -> ErrorDialogState.Shown(ErrorType.CONFIRM_TO_BACK_SCREEN)
                is ThreadAlert.OverMentionedCountError -> ErrorDialogState.Shown(
                    ErrorType.OVER_MENTIONED_COUNT_ERROR
                )
                is ThreadAlert.UnsupportedInlineMentionMessageError -> ErrorDialogState.Shown(
                    ErrorType.UNSUPPORTED_INLINE_MENTION_MESSAGE_ERROR
                )
                is ThreadAlert.TooManyReactionError -> ErrorDialogState.Shown(ErrorType.TOO_MANY_REACTION_ERROR)
            }
        }

        return MessageThreadViewProperty(threadTitle, historySection, createMessageSection, menuState, errorDialogState)
    }

    /**
     * Builds the list in message order; now and timeZone are read once, so every message in one
     * call is compared with the same today and yesterday.
     */
    private fun createHistoryItems(args: CreateHistoryItemsInputArgs): List<HistoryItem> {
        val items = ArrayList<HistoryItem>()
        val timeZone = TimeZone.currentSystemDefault()
        val now = Clock.System.now()
        // Subtracting one calendar day in the local zone gives the instant whose date counts as
        // yesterday.
        val yesterday = now.minus(1, DateTimeUnit.DAY, timeZone)

        // Starts null so the first message always gets a header.
        var previousCreatedAt: Instant? = null
        for (message in args.messageList) {

            // a date header starts every new day
            if (previousCreatedAt == null ||
                previousCreatedAt.toLocalDateTime(timeZone).date != message.createdAt.toLocalDateTime(timeZone).date
            ) {
                // The header is Today or Yesterday by local date, otherwise the formatted yyyyMMdd
                // date. Example: messages at 09:00 and 18:00 on the same local day share one
                // header, and a reply after midnight starts a new one.
                val header = if (now.toLocalDateTime(timeZone).date == message.createdAt.toLocalDateTime(timeZone).date) {
                    HistoryItem.DateHeader.Today
                } else if (yesterday.toLocalDateTime(timeZone).date == message.createdAt.toLocalDateTime(timeZone).date) {
                    HistoryItem.DateHeader.Yesterday
                } else {
                    HistoryItem.DateHeader.DateLabel(
                        dateFormatter.withPattern(DateFormatPattern.yyyyMMdd)
                            .withTimeZone(TimeZone.currentSystemDefault())
                            .format(message.createdAt)
                    )
                }
                items.add(header)
            }
            // Updated for every message, so a message of a type not handled below still adds its
            // date header and moves the day forward, but produces no item.
            previousCreatedAt = message.createdAt

            if (message is UserMessage2) {
                items.add(createUserMessageItem(message, args))
            } else if (message is JoiningUserSystemMessage2) {
                // Join and add-user events both show the acting user's name, the send time and a
                // summary of the target users.
                val time = formatTime(message.sentAt)
                val actionUserName = message.actionUser.name
                val summary = createUserSummary(message.targetUsers)
                items.add(HistoryItem.JoiningUser(message.messageId, time, actionUserName, summary))
            } else if (message is MailTaggingTaskRequestSystemMessage2) {
                val actionUserName = message.actionUser.name
                // The deadline uses a pattern with date, hours and minutes, while every other time
                // here uses the HHmm default.
                val deadline = formatTime(message.deadline, pattern = DateFormatPattern.yyyyMMddHHmm)
                val time = formatTime(message.sentAt)
                val reactionSummary = createReactionSummary(message.reactions)
                val likeState = createLikeState(args.processingLikeMessageIds, message.ownReactionType, message.messageId)
                items.add(
                    HistoryItem.MailTaggingTaskRequest(
                        message.messageId,
                        actionUserName,
                        message.text,
                        deadline,
                        time,
                        reactionSummary,
                        likeState
                    )
                )
            } else if (message is MailTaggingTaskAddUserSystemMessage2) {
                val time = formatTime(message.sentAt)
                val actionUserName = message.actionUser.name
                val summary = createUserSummary(message.targetUsers)
                items.add(HistoryItem.MailTaggingTaskAddUser(message.messageId, time, actionUserName, summary))
            }
        }
        return items
    }

    /**
     * Chooses between the current user's and another user's message by comparing user ids; both
     * kinds carry the text, cards, time, reactions, like state, edited flag and attached contact.
     */
    private fun createUserMessageItem(message: UserMessage2, args: CreateHistoryItemsInputArgs): HistoryItem {
        val user = message.user
        val bizCards = toMentionedBizCards(message.bizCards)
        // An edited message shows its edit time instead of its send time.
        val time = formatTime(message.editedAt ?: message.sentAt)
        val reactionSummary = createReactionSummary(message.reactions)
        val likeState = createLikeState(args.processingLikeMessageIds, message.ownReactionType, message.messageId)
        // The edited flag depends only on editedAt being set, separate from whether the message is
        // being edited now.
        val isEdited = message.editedAt != null

        return if (args.userId == user.userId) {
            // Only the current user's own message can be marked as the one being edited.
            val isEditing = message.messageId == args.editingMessageId
            val attachedContact =
                createAttachedContactState(message.contactId, args.contactApiState, resources.state.get())
            HistoryItem.MyMessage(
                message.messageId,
                message.text,
                bizCards,
                time,
                reactionSummary,
                likeState,
                isEdited,
                isEditing,
                attachedContact
            )
        } else {
            val attachedContact =
                createAttachedContactState(message.contactId, args.contactApiState, resources.state.get())
            HistoryItem.OtherUserMessage(
                user.userId,
                user.name,
                message.messageId,
                message.text,
                bizCards,
                time,
                reactionSummary,
                likeState,
                isEdited,
                attachedContact
            )
        }
    }

    /**
     * A null list gives no cards, and each missing name, company or department is shown as a dash.
     */
    private fun toMentionedBizCards(bizCards: List<MentionableSelvoVel>?): List<MentionedTelvaViaItem> =
        bizCards?.map {
            MentionedTelvaViaItem(
                it.id,
                it.name ?: "-",
                it.companyName ?: "-",
                it.departmentName ?: "-"
            )
        } ?: emptyList()

    /**
     * Expects at least one user, since first() throws on an empty list. Several users give the
     * first name plus how many others there are: three users give the first name and 2.
     */
    private fun createUserSummary(users: List<MessageUser2>): UserSummary =
        if (users.size > 1) {
            UserSummary.Multiple(users.first().name, users.size - 1, users)
        } else {
            UserSummary.Single(users.first().name)
        }

    /**
     * The button shows as liked when the user's own reaction is LIKE, and is enabled only while no
     * like request for this message is in flight.
     */
    private fun createLikeState(
        processingLikeMessageIds: Set<String>,
        ownReactionType: ReactionType,
        messageId: String
    ): LikeButtonState =
        LikeButtonState(ownReactionType == ReactionType.LIKE, !processingLikeMessageIds.contains(messageId))

    /**
     * Defaults to hours and minutes in the system's current zone; callers pass another pattern for
     * longer stamps.
     */
    private fun formatTime(
        instant: Instant,
        timeZone: TimeZone = TimeZone.currentSystemDefault(),
        pattern: DateFormatPattern = DateFormatPattern.HHmm
    ): String = dateFormatter.withPattern(pattern).withTimeZone(timeZone).format(instant)

    /**
     * Gathers everything the history list depends on, so its hash in buildState decides whether
     * the list is rebuilt.
     */
    data class CreateHistoryItemsInputArgs(
        val messageList: List<SystemMessage>,
        val userId: String?,
        val processingLikeMessageIds: Set<String>,
        val editingMessageId: String?,
        val contactApiState: ContactLookupResult,
    )

}
