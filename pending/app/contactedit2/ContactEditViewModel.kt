/*
 * Keeps the contact edit screen's view state and turns each dispatched action into a new state, a
 * one-off effect, or both. handleAction reads the current state, applies the change mostly to the
 * ContactViewShown case, and writes the result back. saveUiState also stores the state in the
 * SavedStateHandle under one key, and init reads that key back into a fresh instance. Loading
 * started for a save or a calendar fill is cleared again by the matching success or error branch.
 * The nested factory builds the view model with the handle supplied for its owner.
 */
package app.contactedit2

import androidx.core.text.HtmlCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.calendarfill.CalendarEventRequest
import app.calendarfill.CalendarFillAction
import app.calendarfill.state.CalendarFillState
import app.contact.property.ContactViewProperty
import app.contact.viewstate.AttachmentError
import app.contact.viewstate.AttachmentFile
import app.state.AttachmentState
import app.contact.viewstate.CalendarFillFailed
import app.contact.viewstate.CalendarFilled
import app.contact.viewstate.CalendarFilledWithOverwrite
import app.contact.viewstate.CategoryOrderComparator
import app.contact.viewstate.ContactEditStateMachine
import app.contact.viewstate.ContactViewEffect
import app.contact.viewstate.ContactViewState
import app.contact.viewstate.ContactViewState.ContactViewError
import app.contact.viewstate.ContactViewState.ContactViewFinished
import app.contact.viewstate.ContactViewState.ContactViewIdle
import app.contact.viewstate.ContactViewState.ContactViewShown
import app.contact.viewstate.DialogState
import app.telvavia.editing.EditMode
import app.contact.viewstate.Picker
import app.contactedit.PostPatchErrorMessageFactory
import app.flux.action.Action
import app.flux.core.BaseViewModel
import app.flux.core.Dispatcher
import app.screen3.ScreenInstance
import app.flux.error.ErrorAction
import app.upload.AttachmentUpload
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException

/**
 * Holds the state of the contact edit screen and turns dispatched actions into new states and effects.
 */
internal class ContactEditViewModel(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstance.Id,
    private val stateMachine: ContactEditStateMachine,
    private val postPatchBadRequestErrorMessageFactory: PostPatchErrorMessageFactory,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ContactViewState, ContactViewEffect>(
    dispatcher, screenInstanceId, ContactViewIdle
) {
    /**
     * Runs once per instance. Without a saved value the state stays ContactViewIdle as passed to
     * the base class.
     */
    init {
        // Restore the state kept in the saved state handle
        val uiState = savedStateHandle.get<ContactViewState>(KEY_CONTACT_EDIT_UI_STATE)

        uiState?.let { setState(it) }
    }

    /**
     * Each branch reads state.value and derives the next state from it. Branches that call
     * setState directly (form edits, confirm dialog, promotion, pickers) are not written to the
     * saved handle, so a restored instance gets the last state passed to saveUiState.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is ContactEditLoadAction -> when (action) {
                is ContactEditLoadAction.LoadContactEdit -> {
                    // Resets to idle and overwrites any saved state, so a restore after this
                    // starts idle.
                    saveUiState(ContactViewIdle)
                }
                is ContactEditLoadAction.InitializeContactEdit -> {
                    val parameters = action.parameters
                    // originalContact and contact start as the same object. The edited copy
                    // diverges through later actions, and the original stays as the baseline until
                    // an edit target update replaces it.
                    saveUiState(
                        ContactViewShown(
                            isLoading = false,
                            originalContact = parameters.editingContact,
                            contact = parameters.editingContact,
                            mode = parameters.editMode,
                            categoryGroups = parameters.categoryGroups,
                            appeal = parameters.editingContactViewProperty,
                            dialog = DialogState.Hidden,
                            errors = emptySet(),
                            hasBeenFilledByGoogleCalendar = false,
                            canCreateDraft = parameters.canCreateDraft,
                            isConfirmDialogShown = false,
                            isAppealing = false,
                            hasBeenSubmittedWithoutPromotion = !parameters.hasPromotionForMultipleAttachmentsAppealed,
                        )
                    )
                }
                is ContactEditLoadAction.InitializeContactEditFailure -> {
                    // The failure parameter carries only the view property and edit mode, so the
                    // error state has no contact data.
                    val errorState = action.errorParam
                    saveUiState(
                        ContactViewError(
                            isLoading = false,
                            appeal = errorState.menuViewProperty,
                            mode = errorState.editMode,
                            hasDismissalDialogShown = false,
                        )
                    )
                }
                is ContactEditLoadAction.CloseContactEdit -> {
                    // Only an effect is emitted, so the state and the saved handle stay as they
                    // are.
                    emitEffect(ContactViewEffect.Close)
                }
            }

            is ContactValidationAction -> when (action) {
                is ContactValidationAction.ClearErrors -> {
                    val oldState = state.value
                    // States other than Shown are saved back unchanged, which still refreshes the
                    // saved handle.
                    saveUiState(if (oldState is ContactViewShown) oldState.copy(errors = emptySet()) else oldState)
                }
                is ContactValidationAction.SetFieldHasError -> {
                    val oldState = state.value
                    // The error set is replaced, not merged. Fields missing from errorFields lose
                    // their previous error.
                    saveUiState(if (oldState is ContactViewShown) oldState.copy(errors = action.errorFields) else oldState)
                }
                is ContactValidationAction.MarkAllFieldsForEdit -> {
                    val oldState = state.value
                    // The isAppealing flag is set before startLoading is applied. The save error
                    // branch clears both, and for non-Shown states only the loading change
                    // applies.
                    saveUiState(
                        ContactEditStateMachine.startLoading(
                            if (oldState is ContactViewShown) oldState.copy(isAppealing = true) else oldState
                        )
                    )
                }
                is ContactValidationAction.DismissDialog -> {
                    val oldState = state.value
                    saveUiState(
                        if (oldState is ContactViewShown) {
                            // Moves a shown state to the finished state and carries along whether
                            // the contact was filled from the calendar.
                            ContactViewFinished(oldState, oldState.hasBeenFilledByGoogleCalendar)
                        } else {
                            oldState
                        }
                    )
                }
            }

            is CalendarFillAction -> when (val fillState = action.state) {
                CalendarFillState.Loading -> {
                    // Paired with the stopLoading call in the ready-to-fill branch and in the
                    // calendar request error branch.
                    saveUiState(ContactEditStateMachine.startLoading(state.value))
                }
                is CalendarFillState.Loaded.ReadyToFill -> {
                    // Loading is stopped first, so it also clears when the state is not Shown and
                    // no fields are filled.
                    var uiState = ContactEditStateMachine.stopLoading(state.value)
                    if (uiState is ContactViewShown) {
                        var subject = uiState.contact
                        // For a Blank appeal, every other field edited so far is dropped in favour
                        // of originalContact before the event fields below overwrite title, date,
                        // location, times and memo.
                        if (uiState.appeal is ContactViewProperty.Blank) {
                            // Start from the original contact but keep the current participants and attachments
                            subject = uiState.originalContact.copy(
                                participants = subject.participants,
                                attachments = subject.attachments,
                            )
                        }
                        val event = fillState.event
                        // FROM_HTML_MODE_COMPACT parses the description as HTML, and toString
                        // keeps only the plain text without markup.
                        var memo = HtmlCompat.fromHtml(event.description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                        // Drop the block enclosed by the first and the last separator
                        val start = memo.indexOf(DESCRIPTION_SEPARATOR)
                        val end = memo.lastIndexOf(DESCRIPTION_SEPARATOR)
                        // start != end needs at least two separator occurrences. With zero or one,
                        // the memo is kept whole.
                        if (start != -1 && end != -1 && start != end) {
                            // removeRange drops characters from start up to, but not including,
                            // end + 87. For example, start 10 and end 50 remove indices 10 through
                            // 136.
                            memo = memo.removeRange(start, end + 87)
                        }
                        // hasBeenFilledByGoogleCalendar is set here and later passed into
                        // ContactViewFinished on dismissal.
                        uiState = uiState.copy(
                            contact = subject.copy(
                                title = event.title,
                                date = event.date,
                                location = event.location,
                                startTime = event.startTime,
                                endTime = event.endTime,
                                memo = memo,
                            ),
                            hasBeenFilledByGoogleCalendar = true,
                        )
                    }
                    saveUiState(uiState)
                    // The effect is emitted whether or not the state was Shown. overwritesExisting
                    // only picks which of the two effects goes out.
                    if (fillState.overwritesExisting) {
                        emitEffect(CalendarFilledWithOverwrite)
                    } else {
                        emitEffect(CalendarFilled)
                    }
                }
            }

            is ContactFormAction -> when (action) {
                ContactFormAction.Unfocus -> {
                    // The when is exhaustive over the four state kinds. Idle and Finished pass
                    // through unchanged because they carry no edit mode.
                    val uiState = when (val value = state.value) {
                        is ContactViewFinished, ContactViewIdle -> value
                        is ContactViewShown -> value.copy(mode = value.mode.withFocus(false))
                        is ContactViewError -> value.copy(mode = value.mode.withFocus(false))
                    }
                    saveUiState(uiState)
                }
                ContactFormAction.AttachmentLimitReached -> {
                    emitEffect(ContactViewEffect.AttachmentLimitExceeded)
                }
                is ContactFormAction.AddAttachments -> {
                    var uiState = state.value
                    if (uiState is ContactViewShown) {
                        val contact = uiState.contact
                        // Each picked file becomes an uploading entry with no causes. A null file
                        // name becomes an empty local name, and the new entries are appended after
                        // the existing ones in pick order.
                        val added = action.filesInfo.map { info ->
                            AttachmentState(
                                isUploading = true,
                                causes = emptyList(),
                                file = AttachmentFile.Local(info.fileName ?: ""),
                                internalAttachmentId = info.internalAttachmentId,
                            )
                        }
                        uiState = uiState.copy(contact = contact.copy(attachments = contact.attachments + added))
                    }
                    saveUiState(uiState)
                }
                is ContactFormAction.Refresh -> {
                    // Re-applies the same state, which re-emits it and rewrites the saved handle.
                    saveUiState(state.value)
                }
                is ContactFormAction.SetAttachmentErrors -> {
                    var uiState = state.value
                    if (uiState is ContactViewShown) {
                        val contact = uiState.contact
                        // Every entry whose internalAttachmentId matches gets upload stopped and
                        // causes replaced. With no match, the list is rebuilt unchanged.
                        val attachments = contact.attachments.map { attachment ->
                            if (attachment.internalAttachmentId == action.internalAttachmentId) {
                                attachment.copy(isUploading = false, causes = action.causes)
                            } else {
                                attachment
                            }
                        }
                        uiState = uiState.copy(contact = contact.copy(attachments = attachments))
                    }
                    saveUiState(uiState)
                }
                is ContactFormAction.AttachmentUploaded -> {
                    var uiState = state.value
                    if (uiState is ContactViewShown) {
                        val contact = uiState.contact
                        val attachments = contact.attachments.map { attachment ->
                            if (attachment.internalAttachmentId == action.internalAttachmentId) {
                                // The local file is swapped for an uploaded file built from the
                                // server attachment id and file name. The causes field is left as
                                // it was.
                                attachment.copy(
                                    isUploading = false,
                                    file = AttachmentFile.Uploaded(
                                        action.attachment.attachmentId.value,
                                        action.attachment.fileName,
                                    ),
                                )
                            } else {
                                attachment
                            }
                        }
                        uiState = uiState.copy(contact = contact.copy(attachments = attachments))
                    }
                    saveUiState(uiState)
                }
                is ContactFormAction.AttachmentUploadFailed -> {
                    var uiState = state.value
                    if (uiState is ContactViewShown) {
                        // Used as an expression, so every upload response must map to an error.
                        // For example, Timeout and NoConnection both become NETWORK_ERROR, and
                        // Forbidden becomes UNKNOWN_ERROR.
                        val cause = when (action.response) {
                            AttachmentUpload.FileTooLarge -> AttachmentError.TOO_LARGE_FILE_SIZE
                            AttachmentUpload.FileNameTooShort,
                            AttachmentUpload.FileNameTooLong -> AttachmentError.INVALID_FILE_NAME_LENGTH
                            AttachmentUpload.InvalidExtension -> AttachmentError.INVALID_FILE_EXTENSION
                            AttachmentUpload.InvalidCharacter -> AttachmentError.HAS_INVALID_CHARACTER
                            AttachmentUpload.NetworkError,
                            AttachmentUpload.Timeout,
                            AttachmentUpload.NoConnection -> AttachmentError.NETWORK_ERROR
                            AttachmentUpload.ServerError,
                            AttachmentUpload.Forbidden,
                            AttachmentUpload.Unknown -> AttachmentError.UNKNOWN_ERROR
                        }
                        val contact = uiState.contact
                        val attachments = contact.attachments.map { attachment ->
                            if (attachment.internalAttachmentId == action.internalAttachmentId) {
                                // Any earlier causes are replaced by the single mapped cause.
                                attachment.copy(isUploading = false, causes = listOf(cause))
                            } else {
                                attachment
                            }
                        }
                        uiState = uiState.copy(contact = contact.copy(attachments = attachments))
                    }
                    saveUiState(uiState)
                }
                ContactFormAction.Focus -> {
                    val uiState = when (val value = state.value) {
                        is ContactViewFinished, ContactViewIdle -> value
                        is ContactViewShown -> value.copy(mode = value.mode.withFocus(true))
                        is ContactViewError -> value.copy(mode = value.mode.withFocus(true))
                    }
                    saveUiState(uiState)
                }
            }

            is RemoveAttachment -> {
                var uiState = state.value
                if (uiState is ContactViewShown) {
                    val contact = uiState.contact
                    // Removes every entry with the given id. An unknown id leaves the list as it
                    // was.
                    val attachments = contact.attachments.filter {
                        it.internalAttachmentId != action.internalAttachmentId
                    }
                    uiState = uiState.copy(contact = contact.copy(attachments = attachments))
                }
                saveUiState(uiState)
            }

            is UpdateEditTarget -> {
                val target = action.target
                // For Error states, mode and appeal are replaced as well, but there is no contact
                // to update.
                var uiState = when (val value = state.value) {
                    is ContactViewFinished, ContactViewIdle -> value
                    is ContactViewShown -> value.copy(mode = target.editMode, appeal = target.viewProperty)
                    is ContactViewError -> value.copy(appeal = target.viewProperty, mode = target.editMode)
                }
                if (uiState is ContactViewShown) {
                    // The current contact becomes the new baseline. A later Blank calendar fill
                    // then restores from these values, not the ones loaded at initialization.
                    uiState = uiState.copy(originalContact = uiState.contact)
                }
                saveUiState(uiState)
            }

            is EditContactForm -> {
                // The reduction of the form change is delegated to the state machine, and the
                // result is set without being saved to the handle.
                setState(stateMachine.reduce(state.value, action.change))
            }

            is ShowConfirmDialog -> {
                val oldState = state.value
                setState(if (oldState is ContactViewShown) oldState.copy(isConfirmDialogShown = true) else oldState)
            }

            is HideConfirmDialog -> {
                val oldState = state.value
                setState(if (oldState is ContactViewShown) oldState.copy(isConfirmDialogShown = false) else oldState)
            }

            DismissPromotion -> {
                val oldState = state.value
                setState(
                    if (oldState is ContactViewShown) oldState.copy(hasBeenSubmittedWithoutPromotion = false) else oldState
                )
            }

            is PickerAction -> when (action) {
                is PickerAction.OpenCategoryPicker -> {
                    var uiState = state.value
                    if (uiState is ContactViewShown) {
                        // An unknown group id opens no dialog, and the state is set back
                        // unchanged.
                        val group = uiState.categoryGroups.firstOrNull { it.id == action.groupId }
                        if (group != null) {
                            // "--" always takes index 0, so sorted category i sits at index i + 1.
                            // For example, categories sorted as [A, B] give ["--", "A", "B"].
                            val names = listOf("--") + group.categories
                                .sortedWith(CategoryOrderComparator())
                                .map { it.name }
                            uiState = uiState.copy(
                                dialog = DialogState.Shown(Picker.Category(action.groupId, names))
                            )
                        }
                    }
                    setState(uiState)
                }
                PickerAction.OpenContactTypePicker -> {
                    var uiState = state.value
                    if (uiState is ContactViewShown) {
                        // Labels follow the order of selectableTypes, so a picked index maps back
                        // to the type at that position.
                        val labels = ContactType.selectableTypes().map { it.labelResId() }
                        uiState = uiState.copy(dialog = DialogState.Shown(Picker.Type(labels)))
                    }
                    setState(uiState)
                }
            }

            ClosePicker -> {
                val oldState = state.value
                setState(if (oldState is ContactViewShown) oldState.copy(dialog = DialogState.Hidden) else oldState)
            }

            is ErrorAction -> {
                val error = action.error
                // Only save and calendar event requests are handled. Errors with any other request
                // key are ignored here.
                when (error.requestKey) {
                    is SaveContactRequest -> {
                        val oldState = state.value
                        // Undoes what MarkAllFieldsForEdit set, clearing isAppealing and loading
                        // before any effect is chosen.
                        saveUiState(
                            ContactEditStateMachine.stopLoading(
                                if (oldState is ContactViewShown) oldState.copy(isAppealing = false) else oldState
                            )
                        )
                        when (error) {
                            is ApiErrorPayload.NetworkFailure,
                            is ApiErrorPayload.NoConnection,
                            is ApiErrorPayload.Timeout -> {
                                emitEffect(ContactViewEffect.ShowNetworkError)
                            }
                            is ApiErrorPayload.BadRequest -> {
                                val apiError = error.apiError
                                // Checks run in order. An invalid draft id anywhere in the list
                                // wins, while the attachment limit counts only as the first error.
                                // For example, [REQUIRED, ATTACHMENT_COUNT_LIMIT_EXCEEDED] falls
                                // through to the later checks.
                                if (apiError.error?.any { it.code == ErrorCode.INVALID_DRAFT_ID } == true) {
                                    emitEffect(ContactViewEffect.InvalidDraft)
                                } else if (apiError.error?.firstOrNull()?.code == ErrorCode.ATTACHMENT_COUNT_LIMIT_EXCEEDED) {
                                    emitEffect(ContactViewEffect.AttachmentLimitExceeded)
                                } else if (apiError.error?.any {
                                        // Only NOT_EXISTS errors whose field name contains
                                        // "attachmentIds" count, so NOT_EXISTS on other fields
                                        // goes to the generic message.
                                        it.code == ErrorCode.NOT_EXISTS && it.field?.contains("attachmentIds") == true
                                    } == true
                                ) {
                                    emitEffect(ContactViewEffect.AttachmentNotFound)
                                } else {
                                    // Outside the Shown state, handleAction returns with loading
                                    // already stopped and no effect emitted.
                                    val shown = state.value as? ContactViewShown ?: return
                                    // A null error list is passed as empty, and the message is
                                    // built from the current contact input and category groups.
                                    val message = postPatchBadRequestErrorMessageFactory.create(
                                        apiError.error ?: emptyList(),
                                        shown.contact.toInput(),
                                        shown.categoryGroups,
                                    )
                                    emitEffect(ContactViewEffect.ShowBadRequestError(message))
                                }
                            }
                            is ApiErrorPayload.Unauthorized,
                            is ApiErrorPayload.Forbidden,
                            is ApiErrorPayload.NotFound,
                            is ApiErrorPayload.ServerError,
                            is ApiErrorPayload.UnknownError -> {
                                val exception = UnexpectedApiErrorException(error)
                                // Recording is wrapped in runCatching, so a failure while
                                // reporting does not stop the unexpected-error effect below.
                                runCatching {
                                    Firebase.crashlytics.recordException(exception)
                                    exception.toString()
                                }
                                emitEffect(ContactViewEffect.ShowUnexpectedError)
                            }
                        }
                    }
                    is CalendarEventRequest -> {
                        // Ends the loading started when the calendar fill began, before any
                        // failure effect is emitted.
                        saveUiState(ContactEditStateMachine.stopLoading(state.value))
                        when (error) {
                            is ApiErrorPayload.NetworkFailure -> {
                                emitEffect(CalendarFillFailed)
                            }
                            is ApiErrorPayload.BadRequest -> {
                                // If the error carries no first code, the handler returns without
                                // emitting any effect.
                                val code = error.apiError.error?.firstOrNull()?.code ?: return
                                when (code) {
                                    ErrorCode.REQUIRED -> emitEffect(CalendarFillFailed)
                                    ErrorCode.TOO_LONG_LENGTH -> emitEffect(CalendarFillFailed)
                                    else -> emitEffect(CalendarFillFailed)
                                }
                            }
                            is ApiErrorPayload.Unauthorized -> {
                                emitEffect(CalendarFillFailed)
                            }
                            is ApiErrorPayload.Forbidden,
                            is ApiErrorPayload.UnknownError,
                            is ApiErrorPayload.Timeout,
                            is ApiErrorPayload.NoConnection,
                            is ApiErrorPayload.NotFound,
                            is ApiErrorPayload.ServerError -> {
                                // Unlike the save branch, the effect here goes out before the
                                // exception is recorded.
                                emitEffect(CalendarFillFailed)
                                val exception = UnexpectedApiErrorException(error)
                                runCatching {
                                    Firebase.crashlytics.recordException(exception)
                                    exception.toString()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Read-only mode keeps its value; every other mode takes the new focus flag
    private fun EditMode.withFocus(isFocused: Boolean): EditMode = when (this) {
        is EditMode.Create -> copy(isFocused = isFocused)
        is EditMode.Draft -> copy(isFocused = isFocused)
        is EditMode.Update -> copy(isFocused = isFocused)
        EditMode.ReadOnly -> this
    }

    /**
     * Sets the state and keeps it in the saved state handle.
     */
    fun saveUiState(uiState: ContactViewState) {
        // The new state is set first, then the same value is stored under the key that init reads
        // back.
        setState(uiState)

        savedStateHandle[KEY_CONTACT_EDIT_UI_STATE] = uiState
    }

    // Creates the view model with the saved state handle of its owner
    class ContactEditViewModelFactory(
        private val dispatcher: Dispatcher,
        private val screenInstanceId: ScreenInstance.Id,
        private val stateMachine: ContactEditStateMachine,
        private val postPatchBadRequestErrorMessageFactory: PostPatchErrorMessageFactory,
        savedStateRegistryOwner: SavedStateRegistryOwner,
    ) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner) {
        /**
         * Any model class other than ContactEditViewModel is rejected with
         * IllegalArgumentException. The handle passed in is the one the base factory supplies for
         * this key.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            if (modelClass != ContactEditViewModel::class.java) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            // The cast is unchecked. The class comparison above means T is ContactEditViewModel at
            // this point.
            @Suppress("UNCHECKED_CAST")
            return ContactEditViewModel(
                dispatcher,
                screenInstanceId,
                stateMachine,
                postPatchBadRequestErrorMessageFactory,
                handle,
            ) as T
        }
    }

    private companion object {
        /**
         * Used both by init to restore and by saveUiState to store, so the two always address the
         * same entry.
         */
        const val KEY_CONTACT_EDIT_UI_STATE = "KEY_CONTACT_EDIT_UI_STATE"

        /**
         * Only its first and last occurrences in a filled event description matter, and the text
         * between them is removed from the memo.
         */
        const val DESCRIPTION_SEPARATOR =
            "-::~:~::~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~:~::~:~::-"
    }
}
