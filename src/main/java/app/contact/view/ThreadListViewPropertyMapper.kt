/*
 * Turns a ContactMessageThreadListState into the view property for the contact message thread
 * list, deriving each of its four parts separately from the matching part of the state. The API
 * state becomes the list rows. The input state becomes the form state. The menu state becomes the
 * menu entries, and the dialog state becomes a DialogType. For a loaded page, each thread becomes,
 * in order, its representative message, an optional show-more or loading row, its latest replies
 * and a reply form. A single paging row may follow after the last thread.
 */
package app.contact.view

import app.contactmessage.state.ContactMessageThreadListState
import app.contactmessage.state.DialogState
import app.contactmessage.state.MessageInputEffect
import app.contactmessage.state.MessageMenuState
import app.contactmessage.state.ThreadListApiState
import app.contactmessage.state.Tracker.LoadState
import com.welrerio.R
import com.welrerio.domain.entity.ThreadId
import com.welrerio.feature.contactdetail.list.ContentItem
import contactmessage.MessageThreadAction
import contactmessage.ThreadAction
import app.contactmessage.ContactMessageState
import app.contactmessage.SendEnabledChecker
import messageitem.createMessageItem

/**
 * Keeps the resource holder, used for the plural show-more text, and the send checker, used to
 * decide whether the form may send or save. toViewProperty rebuilds the whole view property from
 * the given state on each call.
 */
class ThreadListViewPropertyMapper(
    newsSections: NewsSections,
    private val resourceWrapper: ShowMoreButtonResourcesHolder,
    threadTimeFormatter: ThreadTimeFormatter,
    threadUserFormatter: ThreadUserFormatter,
    private val sendEnabledChecker: SendEnabledChecker,
    listContent: ListContent,
    tracker: Tracker,
) {

    /**
     * Builds the list rows, input form state, action menu and dialog one after another, then
     * combines them at the end; none of the four depends on another.
     */
    fun toViewProperty(state: ContactMessageThreadListState): ContactMessageThreadListViewProperty {
        val contentListItems = when (state.apiState) {
            // Before the first page arrives, the list is only a progress row.
            ThreadListApiState.FirstPageLoading -> {
                listOf<ContentItem>(ContentItem.ThreadProgressItem)
            }

            is ThreadListApiState.Success2 -> {
                buildList<ContentItem> {
                    // Non-null only while the input form is Active in Edit mode. The same id goes
                    // to every createMessageItem call, for representatives and replies alike.
                    val editingMessageId =
                        ((state.messageInputState as? MessageThreadAction.Active)?.actionType as? MessageThreadAction.Active.ActiveActionType.Edit)
                            ?.messageId

                    for (threadApiItem in state.apiState.items) {
                        // A message whose id is in this set is built with isEnabled false, both
                        // for the representative and for each reply.
                        val processingReactionMessageIds = state.apiState.processingReactionMessageIds

                        val representativeMessage = threadApiItem.thread.representativeMessage
                        val isRepresentativeEnabled =
                            processingReactionMessageIds.contains(representativeMessage.messageId).not()
                        val threadId = ThreadId(threadApiItem.thread.threadId)
                        add(
                            ContentItem.MessageItem.Representative(
                                createMessageItem(
                                    threadId = threadId,
                                    message = representativeMessage,
                                    isRepresentative = true,
                                    isEnabled = isRepresentativeEnabled,
                                    editingMessageId = editingMessageId,
                                )
                            )
                        )

                        // A show-more row appears only when the thread has more replies than are
                        // included. For example, replyMessageCount 7 with 3 latest replies gives
                        // count 4. If the two are equal, no row is added.
                        if (threadApiItem.thread.replyMessageCount > threadApiItem.thread.latestReplyMessages.size) {
                            when (threadApiItem.loadState) {
                                // NOT_LOADING and ERROR both show the button, so after a failed
                                // load the button comes back. LOADING replaces it with a
                                // ReplyLoading row for this thread.
                                LoadState.NOT_LOADING,
                                LoadState.ERROR,
                                -> {
                                    val count =
                                        threadApiItem.thread.replyMessageCount - threadApiItem.thread.latestReplyMessages.size
                                    // pageNumber carries the thread's loadNext value, so the
                                    // button knows which page of replies to request for this
                                    // thread.
                                    val property = ShowMoreButtonViewProperty(
                                        threadId = threadId,
                                        showMoreText = resourceWrapper.resources.res.getQuantityString(
                                            R.plurals.contact_detail_show_more_reply_message,
                                            count,
                                            count,
                                        ),
                                        pageNumber = threadApiItem.loadNext,
                                    )

                                    add(
                                        ContentItem.ShowMoreButton(
                                            property
                                        )
                                    )
                                }

                                LoadState.LOADING -> {
                                    add(ContentItem.ReplyLoading(threadId))
                                }
                            }
                        }
                        // Replies are added in the reverse of the order latestReplyMessages holds
                        // them, below the show-more or loading row.
                        for (replyMessage in threadApiItem.thread.latestReplyMessages.reversed()) {
                            val isReplyEnabled = processingReactionMessageIds.contains(replyMessage.messageId).not()
                            add(
                                ContentItem.MessageItem.Reply(
                                    createMessageItem(
                                        threadId = ThreadId(threadApiItem.thread.threadId),
                                        message = replyMessage,
                                        isRepresentative = false,
                                        isEnabled = isReplyEnabled,
                                        editingMessageId = editingMessageId,
                                    )
                                )
                            )
                        }

                        // Every thread ends with a reply form, whether or not it has replies or a
                        // show-more row.
                        add(
                            ContentItem.ReplyForm(
                                ReplyToThreadFormViewProperty(
                                    threadId = ThreadId(threadApiItem.thread.threadId),
                                    myUserId = state.apiState.myUserId,
                                    highlighting = (state.apiState.formHighlightingState as? ThreadListApiState.Success2.FormHighlightingState.Highlighted)?.let {
                                        val threadIdToCompare = threadApiItem.thread.threadId
                                        // Ids are compared as strings, so only the thread whose id
                                        // text matches the Highlighted state's threadId gets
                                        // HIGHLIGHTED. Any other thread, or any state that is not
                                        // Highlighted, gets NONE.
                                        if (it.threadId.toString() == threadIdToCompare) {
                                            ItemSection.HIGHLIGHTED
                                        } else {
                                            ItemSection.NONE
                                        }
                                    } ?: ItemSection.NONE
                                )
                            )
                        )
                    }

                    // After all threads, a PagingError adds a retry row and PagingLoading adds a
                    // progress row. PagingNotLoading maps to null, so nothing is added.
                    when (state.apiState.pagingState) {
                        ThreadListApiState.Success2.PagingState.PagingError -> ContentItem.ErrorItem.RetryErrorItem
                        ThreadListApiState.Success2.PagingState.PagingLoading -> ContentItem.ThreadProgressItem
                        ThreadListApiState.Success2.PagingState.PagingNotLoading -> null
                    }?.let { add(it) }
                }
            }
            is ThreadListApiState.NoLicenseError -> {
                // Error states replace the whole list with a single error row, with no thread rows
                // at all.
                listOf<ContentItem>(ContentItem.ErrorItem.MessageAreaNoLicenseErrorItem)
            }

            ThreadListApiState.FirstPageError -> {
                listOf<ContentItem>(ContentItem.ErrorItem.MessageAreaErrorItem)
            }
        }

        // An Active input opens the form. The hint depends on whether the form creates a new
        // thread or replies to one. In New mode, canSend comes straight from the checker, with
        // isSending as busy. In Edit mode, canSave also needs at least one of the message, the
        // colleague list or the GaldaRia list to differ from its initial value. So an untouched
        // edit cannot be saved even when the text itself is sendable, and the checker is then
        // given isSaving as busy.
        val messageInputViewProperty = when (val messageState = state.messageInputState) {
            is MessageThreadAction.Active -> ContactMessageState.Opened(
                message = messageState.message,
                selectedColleagueList = messageState.mentionableColleagueList,
                selectedGaldaRia = messageState.mentionableGaldaRia,
                hintTextRes = when (messageState.messageInputType) {
                    is ThreadAction.CreateNewThread -> R.string.contact_detail_input_form_create_new_thread_hint
                    is ThreadAction.ReplyToThread -> R.string.contact_detail_input_form_reply_to_thread_hint
                },
                isAddColleagueButtonVisible =
                    when (messageState.messageInputType) {
                        is ThreadAction.CreateNewThread -> {
                            // When creating a new thread, the add-colleague button shows only
                            // until a colleague is in the list.
                            messageState.mentionableColleagueList.isEmpty()
                        }

                        is ThreadAction.ReplyToThread -> {
                            // Replies never show the add-colleague button, whatever colleagues are
                            // listed.
                            false
                        }
                    },
                actionType = when (messageState.actionType) {
                    is MessageThreadAction.Active.ActiveActionType.New -> ContactMessageState.Opened.ActionType.New(
                        canSend = sendEnabledChecker.isSendable(
                            threadAction = messageState.messageInputType,
                            text = messageState.message,
                            colleagues = messageState.mentionableColleagueList,
                            isBusy = (messageState.actionType).isSending,
                        )
                    )

                    is MessageThreadAction.Active.ActiveActionType.Edit -> ContactMessageState.Opened.ActionType.Edit(
                        canSave = messageState.actionType.let { actionType ->
                            messageState.message == actionType.initialMessage &&
                                messageState.mentionableColleagueList == actionType.initialMentionableColleagueList &&
                                messageState.mentionableGaldaRia == actionType.initialMentionableGaldaRia
                        }.not() && sendEnabledChecker.isSendable(
                            threadAction = messageState.messageInputType,
                            text = messageState.message,
                            colleagues = messageState.mentionableColleagueList,
                            isBusy = messageState.actionType.isSaving,
                        )
                    )
                }
            )

            // An Inactive input closes the form, dropping any message or action details.
            MessageThreadAction.Inactive -> ContactMessageState.Closed
        }

        // Menu entries keep this order. The user's own messages get COPY, EDIT and DELETE; anyone
        // else's message gets only COPY.
        val actionMenu = when (val menuState = state.actionMenuState) {
            is MessageMenuState.MessageMenuShown -> {
                ActionMenu.Shown(
                    menuTypes = if (menuState.isMyMessage) {
                        listOf(MenuType.COPY, MenuType.EDIT, MenuType.DELETE)
                    } else {
                        listOf(MenuType.COPY)
                    }
                )
            }

            // With the menu state hidden, no entries are passed at all.
            MessageMenuState.MessageMenuHidden -> ActionMenu.Hidden
        }
        // Each MessageInputEffect maps to exactly one DialogType, and the result is wrapped in
        // Dialog2.Shown. Because the inner when is exhaustive, a new effect case must be given a
        // DialogType here.
        val dialog: Dialog2 = when (val dialogState = state.dialogState) {
            is DialogState.DialogShown -> {
                when (dialogState.dialogType) {
                    is MessageInputEffect.DeleteContactMessage -> {
                        DialogType.DeleteMessage
                    }

                    is MessageInputEffect.DeleteMessageThread -> {
                        DialogType.DeleteMessageThread
                    }

                    MessageInputEffect.CancelEditMessage -> {
                        DialogType.CancelEditMessage
                    }

                    is MessageInputEffect.SwitchToAnotherMessageEdit -> {
                        DialogType.SwitchToAnotherMessageEdit
                    }

                    is MessageInputEffect.DiscardInputForm -> {
                        DialogType.DiscardInputForm
                    }

                    is MessageInputEffect.WelrerioApiError -> {
                        // Only the API error passes data through, its errorType, so the dialog can
                        // show the matching error.
                        DialogType.WelrerioApiError(dialogState.dialogType.errorType)
                    }

                    is MessageInputEffect.OverMentionedCountError -> {
                        DialogType.OverMentionedCountError
                    }

                    MessageInputEffect.UnsupportedInlineMentionMessage -> {
                        DialogType.UnsupportedInlineMentionMessage
                    }
                }.let {
                    Dialog2.Shown(it)
                }
            }

            is DialogState.DialogHidden -> {
                // A hidden dialog state always gives Dialog2.Hidden.
                Dialog2.Hidden
            }
        }

        // The four parts are passed through unchanged into the combined view property.
        return ContactMessageThreadListViewProperty(
            contentListItems = contentListItems,
            messageInputViewProperty = messageInputViewProperty,
            actionMenu = actionMenu,
            dialog = dialog,
        )
    }
}
