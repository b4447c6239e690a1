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
import androidx.lifecycle.lifecycleScope
import app.analytics.event.Tracker
import app.contact.ContactEditRequest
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
import screeninstance.ScreenInstanceId

/**
 * Creates or edits a contact. The request comes in the "key.edit.mode" extra; the form state lives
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

    /** Receives the form's changes. */
    class ContactEditViewModel {
        val viewState = MutableLiveData<ContactViewState>()
        val received = mutableListOf<Any>()
        fun onAction(action: Any) { received.add(action) }
        fun onEvent(event: Any) { received.add(event) }
        fun send(field: Any) { received.add(field) }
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
    }

    @Inject lateinit var tracker: Tracker
    fun tracker(): Tracker = tracker

    lateinit var binding: Binding

    private val screenInstanceId = object : ScreenInstanceId {}
    private val dispatcher by lazy { Dispatcher(ApiClient(), screenInstanceId) }

    val contactEditStateAndEventStore = ContactEditStateAndEventStore()
    val contactEditViewModel = ContactEditViewModel()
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
    val resultLauncher = launcher()
    val telvaViaSelectLauncher = launcher()
    val mellaFenLauncher = launcher()
    val memoEditLauncher = launcher()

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
    }

    /** Which end of the contact's time range the time picker dialog edits. */
    enum class Mode { START, END }

    companion object {
        const val KEY_EDIT_MODE = "key.edit.mode"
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
