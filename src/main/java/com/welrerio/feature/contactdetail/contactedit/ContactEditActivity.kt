package com.welrerio.feature.contactdetail.contactedit

import com.welrerio.feature.contactdetail.selectcalendar.SelectCalendarActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.core.widget.doAfterTextChanged
import androidx.work.WorkManager
import app.analytics.event.DraftSaveType
import app.analytics.event.DraftTrigger
import app.analytics.event.UiActionEvent
import androidx.lifecycle.lifecycleScope
import actions.ExtendedActionFunction
import actions.SwitchingSupplier
import android.widget.EditText
import android.widget.TextView
import api.ContactApi
import app.contact.viewstate.ContactEditContent
import app.contact.viewstate.InvalidInputMessage
import app.contactedit.SolbeRexButtonListener
import app.contactedit.ValidationError
import app.contactedit2.ContactEditField
import app.dispatch3.IntentExtras
import app.handlers.ResultHandler
import app.model.company.ContactUseCase
import com.welrerio.domain.entity.InternalAttendee
import com.welrerio.domain.entity.ObvaTec
import js.SelectedTelvaVia
import kotlinx.coroutines.launch
import app.analytics.event.Tracker
import app.contact.ContactEditCallerScreenName
import app.contact.ContactEditRequest
import app.contact.ContactDraftId
import app.navigation2.ContactCategoryInfo
import com.welrerio.domain.entity.ContactCategoryGroup
import app.contact.viewstate.ContactViewState
import app.model.company.EditingContact
import base.BaseActivity
import com.welrerio.R
import event.Action
import event.ApiClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceAction
import screeninstance.ScreenInstanceId
import app.calendar.AttendeesStateAction
import app.calendar.AutoFillContactByScheduleEventActionCreator
import app.calendar.state.AttendeesState
import app.error.ApiErrorHandler
import app.listeners2.ViewClickHandler
import app.handlers.SectionClickListener
import com.welrerio.domain.entity.ScheduleEvent

/**
 * Creates or edits a contact. The request comes in the "key.edit.mode" extra (the contact detail's
 * edit gives the contact's id in "key.contact.id" instead); the form state lives
 * in [contactEditStateAndEventStore], and the parts of the screen dispatch their actions through
 * the action creators below.
 */
class ContactEditActivity : BaseActivity() {

    /** Where the caret goes when a field takes focus. */
    enum class FocusPosition { START, END }

    /** Where the list scrolls an item to. */
    enum class ScrollPosition { START, END }

    /** The contact being edited; [contact] and [form] name the same values. */
    class EditingState(val form: EditingContact) {
        val contact: EditingContact get() = form
    }

    /** Holds the editing state and the item that should take focus next. */
    class ContactEditStateAndEventStore {
        var state: EditingState? = null
        var focusTarget: Int? = null
    }

    /**
     * Receives the form's changes. A changed field of [ContactEditField] replaces the contact in
     * [store] and tells [onChanged]; other actions are kept in [received].
     */
    class ContactEditViewModel(val store: ContactEditStateAndEventStore, val onChanged: () -> Unit) {
        val viewState = MutableLiveData<ContactViewState>(ContactViewState.ContactViewIdle)
        val received = mutableListOf<Any>()
        fun onAction(action: Any) { received.add(action) }
        fun onEvent(event: Any) {
            val contact = store.state?.contact
            val changed = if (event is ContactEditField && contact != null) contact.with(event) else null
            if (changed == null) received.add(event) else { store.state = EditingState(changed); onChanged() }
        }
        fun send(field: Any) = onEvent(field)

        /** The contact with [field] set; fields the form does not hold leave it unchanged. */
        private fun EditingContact.with(field: ContactEditField): EditingContact? {
            fun copy(
                title: String = this.title, location: String = this.location, memo: String = this.memo,
                internalAttendees: List<InternalAttendee> = this.internalAttendees,
                externalAttendees: List<ObvaTec> = this.externalAttendees,
            ) = EditingContact(
                id, startDate, startTime, endDate, endTime, type, internalAttendees, externalAttendees, title, location,
                memo, categoryIds, attachments,
            )
            return when (field) {
                is ContactEditField.Title -> copy(title = field.value)
                is ContactEditField.Location -> copy(location = field.value)
                is ContactEditField.Memo -> copy(memo = field.value)
                is ContactEditField.InternalAttendees -> copy(internalAttendees = field.internalAttendees)
                is ContactEditField.ExternalAttendees -> copy(externalAttendees = field.externalAttendees)
                else -> null
            }
        }
    }

    /** Dispatches an action to this screen's stores. */
    class DispatchingActionCreator(val dispatcher: Dispatcher)

    /** Loads the calendar view or closes the calendar appeal. */
    class CalendarAppealActionCreator(val dispatcher: Dispatcher) {
        fun execute() = dispatcher.dispatch(LoadCalendarView)
        fun close() = dispatcher.dispatch(CloseCalendarAppeal)
    }

    object LoadCalendarView : Action
    object CloseCalendarAppeal : Action
    object HideCalendarIntegrationBalloon : Action

    /** Hides the calendar integration balloon a while after it was shown. */
    class AutoGoneBalloonActionCreator(val dispatcher: Dispatcher, val scope: CoroutineScope) {
        var job: Job? = null
        suspend fun hideAfterDelay() {
            delay(BALLOON_VISIBLE_MILLIS)
            dispatcher.dispatch(HideCalendarIntegrationBalloon)
        }

        /** Drops the pending hide (the balloon was closed by hand). */
        fun cancel() {
            job?.cancel()
        }
    }

    /** Tracks what the user does in the file picker. */
    class FilePickerTracker {
        val events = mutableListOf<Any>()
        fun track(type: Any) { events.add(type) }
    }

    /** Feeds today's events to their list. */
    class TodaysEventController {
        @JvmField var data: Any? = null
        fun setData(state: Any) { data = state }
    }

    /** The views of activity_contact_edit. */
    class Binding(val root: View) {
        class Banner(val root: View)
        val calendarRelatedContainer: View = root.findViewById(R.id.calendarRelatedContainer)
        val todaysEventBinding = Banner(root.findViewById(R.id.todaysEventBanner))
        val todaysEventListContainer: View = root.findViewById(R.id.todaysEventListContainer)
        val todaysEventEmptyContainer: View = root.findViewById(R.id.todaysEventEmptyContainer)
        val todaysEventProgressBar: ProgressBar = root.findViewById(R.id.todaysEventProgressBar)
        val balloon: View = root.findViewById(R.id.balloon)
        val titleEdit: EditText = root.findViewById(R.id.titleEdit)
        val locationEdit: EditText = root.findViewById(R.id.locationEdit)
        val externalAttendeesText: TextView = root.findViewById(R.id.externalAttendeesText)
        val internalAttendeesText: TextView = root.findViewById(R.id.internalAttendeesText)
        val memoText: TextView = root.findViewById(R.id.memoText)
        val scheduleText: TextView = root.findViewById(R.id.scheduleText)
        val selectCalendarText: TextView = root.findViewById(R.id.selectCalendarText)
        val errorText: TextView = root.findViewById(R.id.errorText)
        val saveButton: View = root.findViewById(R.id.saveButton)
    }

    @Inject lateinit var tracker: Tracker
    fun tracker(): Tracker = tracker

    /** Builds the new contact and saves it through the contact repository. */
    lateinit var contactUseCase: ContactUseCase

    /** Loads the draft a DraftEdit request opens. */
    lateinit var contactApi: ContactApi

    /** Handles the errors of the colleague lookup that fills the form from a calendar event. */
    lateinit var apiErrorHandler: ApiErrorHandler

    lateinit var binding: Binding

    private val screenInstanceId = object : ScreenInstanceId {}
    private val apiClient = ApiClient()
    private val dispatcher by lazy { Dispatcher(apiClient, screenInstanceId) }

    val contactEditStateAndEventStore = ContactEditStateAndEventStore()
    val contactEditViewModel = ContactEditViewModel(contactEditStateAndEventStore) { showForm() }
    val viewModel: ContactEditViewModel get() = contactEditViewModel
    fun viewModel(): ContactEditViewModel = contactEditViewModel

    val todaysEventEpoxyController = TodaysEventController()
    private val filePickerTracker = FilePickerTracker()
    fun filePickerTracker(): FilePickerTracker = filePickerTracker

    /** Files picked to attach to the contact, and how they were picked. */
    data class AttachFiles(val uris: List<android.net.Uri>, val attachmentMethod: app.analytics.event.AttachmentMethod)

    /** Attaches the picked files to the contact through the form. */
    fun attachFiles(vararg uris: android.net.Uri, attachmentMethod: app.analytics.event.AttachmentMethod) =
        contactEditViewModel.onAction(AttachFiles(uris.toList(), attachmentMethod))

    val closeAppealLoadCalendarViewActionCreator by lazy { CalendarAppealActionCreator(dispatcher) }
    val changeCalendarIntegrationBalloonVisibilityActionCreator by lazy { DispatchingActionCreator(dispatcher) }
    val dismissSelectDialogActionCreator by lazy { DispatchingActionCreator(dispatcher) }
    val showSelectDialogActionCreator by lazy { DispatchingActionCreator(dispatcher) }
    val autoGoneCalendarIntegrationBalloonActionCreator by lazy { AutoGoneBalloonActionCreator(dispatcher, lifecycleScope) }

    /** Results of the pickers this screen opens, kept until the form reads them. */
    val results = mutableListOf<Intent?>()
    private fun launcher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { results.add(it.data) }

    val selectCalendarLauncher = launcher()
    /** The calendar event picked on SelectScheduleActivity fills the form. */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getParcelableExtra<ScheduleEvent>("KEY_SCHEDULE_EVENT_SELECTED")
                    ?.let { autoFillContactByScheduleEventActionCreator.execute(it) }
            }
        }
    val autoFillContactByScheduleEventActionCreator by lazy {
        AutoFillContactByScheduleEventActionCreator(dispatcher, lifecycleScope, apiErrorHandler, contactUseCase.contactRepository)
    }

    /**
     * The event's title, location, start, end and description (as the memo) replace the form's; its
     * colleagues found by e-mail join the colleagues who attend.
     */
    private fun fillFromEvent(state: AttendeesState) {
        val event = (state as? AttendeesState.Result.Loaded)?.eventDetails ?: return
        val contact = contactEditStateAndEventStore.state?.contact ?: return
        contactEditStateAndEventStore.state = EditingState(EditingContact(
            contact.id, event.startDate, event.startDate, event.endDate, event.endDate, contact.type,
            (contact.internalAttendees + event.attendees).distinctBy { it.userId }, contact.externalAttendees,
            event.title, event.location, event.description, contact.categoryIds, contact.attachments,
        ))
        showFields()
    }

    /** The cards picked as outside attendees come back here and replace the form's outside attendees. */
    val telvaViaSelectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                IntentExtras.getListExtra<SelectedTelvaVia>(data, "KEY_SELECTED_BIZ_CARD_LIST")?.let { cards ->
                    contactEditViewModel.onEvent(ContactEditField.ExternalAttendees(ArrayList(cards.map {
                        ObvaTec(it.personId, it.telvaViaId, null, it.companyName, it.departmentName, it.title,
                            it.lastName, it.firstName, it.telvaViaEntryStatus)
                    })))
                }
            }
        }
    /** The colleagues picked as attendees come back here and replace the form's colleagues who attend. */
    val mellaFenLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                IntentExtras.getListExtra<js.Colleague>(data, "KEY_SELECTED_COLLEAGUE_LIST")?.let { colleagues ->
                    contactEditViewModel.onEvent(ContactEditField.InternalAttendees(ArrayList(colleagues.map {
                        InternalAttendee(it.userId, it.name, it.departmentName)
                    })))
                }
            }
        }
    val memoEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(1, this))

    /**
     * Asks for READ_CALENDAR; once it is granted the calendar picker opens, as it does at once when
     * the permission is already held.
     */
    val calendarPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) selectCalendarLauncher.launch(Intent(this, SelectCalendarActivity::class.java))
        }

    /** The request this screen was opened with. */
    internal val editRequest: ContactEditRequest? get() = intent.getSerializableExtra(KEY_EDIT_MODE) as? ContactEditRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_contact_edit, null))
        setContentView(binding.root)
        val request = editRequest
        // The contact that the contact detail's edit opens this screen for.
        val contactIdToEdit = intent.getStringExtra(KEY_CONTACT_ID)
        if (contactEditStateAndEventStore.state == null && request is ContactEditRequest.DraftEdit) {
            // The draft's form shows once the draft is loaded.
            lifecycleScope.launch {
                val draft = contactApi.getContactDraft(request.contactDraftId.value)
                contactEditStateAndEventStore.state = EditingState(EditingContact.EditingContactFactory.fromDraft(draft))
                showFields()
            }
        } else if (contactEditStateAndEventStore.state == null && request == null && contactIdToEdit != null) {
            // The contact detail's edit hands over the contact's id alone: the contact is loaded with
            // its category groups and edited as an ExistingContactEdit, which names the Contacts tab
            // as its caller.
            lifecycleScope.launch {
                val contact = contactApi.getContact(contactIdToEdit)
                val categoryGroups = contactUseCase.contactRepository.loadContacts() as List<ContactCategoryGroup>
                intent.putExtra(KEY_EDIT_MODE, ContactEditRequest.ExistingContactEdit(
                    ContactCategoryInfo(contact, categoryGroups), ContactEditCallerScreenName.ContactListTab,
                ))
                contactEditStateAndEventStore.state = EditingState(EditingContact.EditingContactFactory.fromContact(contact))
                showFields()
            }
        } else if (contactEditStateAndEventStore.state == null) {
            contactEditStateAndEventStore.state = when (request) {
                is ContactEditRequest.NewFromObvaTecSelection ->
                    contactUseCase.createMeeting(request.title, request.location, request.contactType, request.externalAttendees)
                is ContactEditRequest.NewFromObvaTec -> contactUseCase.createDefaultMeeting(listOf(request.obvaTec))
                else -> contactUseCase.createDefaultMeeting(emptyList())
            }.let { EditingState(it) }
        }
        showFields()
        binding.titleEdit.doAfterTextChanged { contactEditViewModel.onEvent(ContactEditField.Title(it.toString())) }
        binding.locationEdit.doAfterTextChanged { contactEditViewModel.onEvent(ContactEditField.Location(it.toString())) }
        binding.externalAttendeesText.setOnClickListener { ExtendedActionFunction(6, this).invoke() }
        binding.internalAttendeesText.setOnClickListener { SwitchingSupplier(5, this).invoke() }
        binding.memoText.setOnClickListener {
            val form = contactEditStateAndEventStore.state?.contact ?: return@setOnClickListener
            SolbeRexButtonListener(this, 0, ContactEditContent(
                form.id, form.type, form.startDate, form.endDate, form.internalAttendees, form.externalAttendees,
                form.title, form.location, form.memo, emptyList(), emptyList(),
            )).invoke()
        }
        binding.scheduleText.setOnClickListener(ViewClickHandler(1, this))
        binding.selectCalendarText.setOnClickListener(SectionClickListener(1, this))
        apiClient.listeners.add(object : ApiClient.EventListener {
            override fun onEvent(action: Action) {
                ((action as? ScreenInstanceAction)?.original as? AttendeesStateAction)?.let { fillFromEvent(it.payload) }
            }
        })
        binding.saveButton.setOnClickListener { save() }
        showForm()
    }

    /** Shows the contact's title and location in their fields. */
    private fun showFields() {
        val contact = contactEditStateAndEventStore.state?.contact ?: return
        binding.titleEdit.setText(contact.title)
        binding.locationEdit.setText(contact.location)
        showForm()
    }

    /** Whether the contact was saved; a form left unsaved is kept as a draft when the app moves to the background. */
    private var saved = false

    override fun onStop() {
        super.onStop()
        val contact = contactEditStateAndEventStore.state?.contact
        if (!saved && !isFinishing && !isChangingConfigurations && contact != null) {
            val saveType = if (editRequest is ContactEditRequest.ExistingContactEdit || editRequest is ContactEditRequest.DraftEdit) DraftSaveType.Edit else DraftSaveType.CreateNew
            tracker.track(UiActionEvent(DraftTrigger.onAppMovedToBackground, saveType, contact.attachments.size))
            val work = ContactDraftSaveWorker.request(contact, (editRequest as? ContactEditRequest.DraftEdit)?.contactDraftId)
            val workManager = WorkManager.getInstance(this)
            workManager.enqueue(work)
            // A new draft, once saved, is what the form goes on editing: the next save updates it, and the
            // contact saved from the form drops it.
            if (editRequest !is ContactEditRequest.ExistingContactEdit) {
                val info = workManager.getWorkInfoByIdLiveData(work.id)
                info.observe(this) {
                    if (it?.state?.isFinished != true) return@observe
                    info.removeObservers(this)
                    it.outputData.getString(ContactDraftSaveWorker.KEY_OUTPUT_DRAFT_ID)?.let { id ->
                        intent.putExtra(KEY_EDIT_MODE, ContactEditRequest.DraftEdit(ContactDraftId(id)))
                    }
                }
            }
        }
    }

    /** Shows the attendees and the memo the form holds. */
    private fun showForm() {
        val contact = contactEditStateAndEventStore.state?.contact ?: return
        binding.externalAttendeesText.text = getString(R.string.contact_edit_external_attendee_label_text) + "\n" +
            contact.externalAttendees.joinToString("\n") { listOfNotNull(it.companyName, it.lastName, it.firstName).joinToString(" ") }
        binding.internalAttendeesText.text = getString(R.string.contact_edit_internal_attendee_label_text) + "\n" +
            contact.internalAttendees.joinToString("\n") { it.name }
        binding.memoText.text = getString(R.string.contact_edit_memo_label_text) + "\n" + contact.memo
        binding.scheduleText.text = getString(R.string.contact_edit_schedule_label_text) + "\n" +
            android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", contact.startTime) + " - " +
            android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", contact.endTime)
    }

    /**
     * Checks the contact against every rule; a broken rule shows the form's error, otherwise the
     * contact is created (an existing contact updated) and the screen closes with RESULT_OK.
     */
    private fun save() {
        val contact = contactEditStateAndEventStore.state?.contact ?: return
        val broken = ValidationError.all.filter { ContactValidator.isViolated(it, contact, false, false) }
        if (broken.isNotEmpty()) {
            binding.errorText.text = InvalidInputMessage(ArrayList(broken.map(::fieldError))).toText(this)
            binding.errorText.visibility = View.VISIBLE
            return
        }
        binding.errorText.visibility = View.GONE
        lifecycleScope.launch {
            val request = editRequest
            if (request is ContactEditRequest.ExistingContactEdit) {
                contactUseCase.contactRepository.updateContact(EditingContact.EditingContactFactory.toInputModel(null, contact))
            } else {
                val draftId = (request as? ContactEditRequest.DraftEdit)?.contactDraftId
                contactUseCase.contactRepository.createContact(EditingContact.EditingContactFactory.toInputModel(draftId, contact))
            }
            saved = true
            setResult(RESULT_OK)
            finish()
        }
    }

    /** The label and message the form shows for a broken rule. */
    private fun fieldError(error: ValidationError): InvalidInputMessage.FieldError = when (error) {
        ValidationError.GUESTS_IS_EMPTY -> InvalidInputMessage.FieldError(R.string.contact_edit_external_attendee_label_text) {
            it.getString(R.string.contact_edit_external_attendee_min_error_text)
        }
        ValidationError.GUESTS_OVER_MAX_LIMIT -> InvalidInputMessage.FieldError(R.string.contact_edit_external_attendee_label_text) {
            it.resources.getQuantityString(R.plurals.contact_edit_external_attendee_max_error_text, 30, 30)
        }
        ValidationError.ATTENDEES_IS_EMPTY -> InvalidInputMessage.FieldError(R.string.contact_edit_internal_attendee_label_text) {
            it.getString(R.string.contact_edit_internal_attendee_min_error_text)
        }
        ValidationError.ATTENDEES_OVER_MAX_LIMIT -> InvalidInputMessage.FieldError(R.string.contact_edit_internal_attendee_label_text) {
            it.resources.getQuantityString(R.plurals.contact_edit_internal_attendee_max_error_text, 30, 30)
        }
        ValidationError.TITLE_OVER_MAX_LIMIT -> InvalidInputMessage.FieldError(R.string.contact_edit_title_label_text) { "" }
        ValidationError.LOCATION_OVER_MAX_LIMIT -> InvalidInputMessage.FieldError(R.string.contact_edit_location_label_text) { "" }
        else -> InvalidInputMessage.FieldError(R.string.contact_edit_end_datetime_label_text) {
            it.getString(R.string.contact_edit_end_datetime_invalid_error_text)
        }
    }

    /** Which end of the contact's time range the time picker dialog edits. */
    enum class Mode { START, END }

    companion object {
        const val KEY_EDIT_MODE = "key.edit.mode"
        const val KEY_CONTACT_ID = "key.contact.id"
        const val BALLOON_VISIBLE_MILLIS = 5000L

        fun editingStateOf(store: ContactEditStateAndEventStore): EditingState? = store.state
        fun editStateOf(store: ContactEditStateAndEventStore): EditingState? = store.state
        fun findFocusTarget(store: ContactEditStateAndEventStore): Int? = store.focusTarget

        /** Puts the caret of the focused field at its start or end. */
        fun moveFocus(activity: ContactEditActivity, state: EditingState, position: FocusPosition) {
            val field = activity.currentFocus as? android.widget.EditText ?: return
            field.setSelection(if (position == FocusPosition.END) field.text.length else 0)
        }

        fun moveAttendeeFocus(activity: ContactEditActivity, state: EditingState, position: FocusPosition) =
            moveFocus(activity, state, position)

        /** Takes the pending focus target: the form shows every item, so there is nothing to scroll. */
        fun scrollToItem(activity: ContactEditActivity, item: Int, position: ScrollPosition) {
            activity.contactEditStateAndEventStore.focusTarget = null
        }

        internal fun createIntent(context: Context, request: ContactEditRequest): Intent =
            Intent(context, ContactEditActivity::class.java).putExtra(KEY_EDIT_MODE, request)
    }
}
