/*
 * Shows a bottom sheet of contact filter choices and builds the Serializable LocalViewProperty it
 * displays. A parent fragment that implements ViewPropertyListener becomes the listener on attach.
 * ViewPropertyContent forwards row taps, cancel and apply to that listener, and cancelling the
 * dialog also calls onClose. The shown value comes from viewPropertyState when it is non-null and
 * otherwise from the fragment arguments, so one of them must hold a value before the sheet
 * composes. ViewPropertyMapper builds that value from a ContactSelectionState.Shown or a
 * ViewState.Shown, keeping item order and each isSelected flag.
 */
package app.localview

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import app.attendees.ContactSelectionState
import app.contacts.presentation.ViewState
import app.theme.ButtonDefaults.renderLabel as AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow

class ViewPropertyBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Argument key for the fallback LocalViewProperty that onCreateView reads while the state
         * flow is still null.
         */
        private const val KEY_VIEW_PROPERTY = "KEY_VIEW_PROPERTY"
    }

    /**
     * onAttach overwrites this, so a value assigned before attach is replaced by the parent
     * fragment or by null.
     */
    var listener: ViewPropertyListener? = null
    /**
     * Starts as null, which makes the first composition fall back to the arguments.
     */
    private val state = MutableStateFlow<LocalViewProperty?>(null)

    /** What the sheet shows once set; screens that keep the sheet open update it here. */
    val viewPropertyState: MutableStateFlow<LocalViewProperty?> get() = state

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when there is no parent fragment or the parent does not
        // implement the interface, and then every callback is silently skipped.
        listener = parentFragment as? ViewPropertyListener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or a touch outside cancels the dialog, and this forwards it as the same
        // onClose that the sheet's cancel button sends.
        listener?.onClose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // collectAsState recomposes the sheet each time viewPropertyState gets a new value, so
            // an update needs no new fragment.
            val uiState by state.collectAsState()
            AppTheme {
                // If the state is null and there is no LocalViewProperty argument, this throws
                // during composition rather than when the fragment is created.
                ViewPropertyContent(
                    uiState ?: arguments?.getSerializable(KEY_VIEW_PROPERTY) as? LocalViewProperty
                    ?: throw IllegalArgumentException("Required value was null."),
                    this@ViewPropertyBottomSheet
                )
            }
        }
    }

    /**
     * ArrayList fields and Serializable item classes let the whole value be stored in a Bundle
     * through the arguments; relationTypeItems is the only list that may be null.
     */
    data class LocalViewProperty(
        val contactTypeItems: ArrayList<RelationTypeItem>,
        val relationTypeItems: ArrayList<ContactTypeItem>?,
        val memoItems: ArrayList<MemoItem>
    ) : Serializable {
        /**
         * Each subclass carries only an isSelected flag, so two items are equal exactly when their
         * class and flag match.
         */
        sealed class RelationTypeItem : Serializable {
            data class Meeting(val isSelected: Boolean) : RelationTypeItem()
            data class OnlineMeeting(val isSelected: Boolean) : RelationTypeItem()
            data class TelvaViaExchange(val isSelected: Boolean) : RelationTypeItem()
            data class Email(val isSelected: Boolean) : RelationTypeItem()
            data class Tel(val isSelected: Boolean) : RelationTypeItem()
        }

        sealed class MemoItem : Serializable {
            data class Entered(val isSelected: Boolean) : MemoItem()
            data class NotSpecified(val isSelected: Boolean) : MemoItem()
        }

        sealed class ContactTypeItem : Serializable {
            data class Attended(val isSelected: Boolean) : ContactTypeItem()
            data class Registered(val isSelected: Boolean) : ContactTypeItem()
        }

        /** Sort order choices (the following tab). */
        sealed class SortOrderItem : Serializable {
            data class Ascending(val isSelected: Boolean) : SortOrderItem()
            data class Descending(val isSelected: Boolean) : SortOrderItem()
        }

        /** Relation types being edited; only screens that edit them show these. */
        sealed class RelationTypeEditItem : Serializable
    }

    /**
     * The first five methods must be implemented; the last two have empty default bodies, so hosts
     * that show no sort or relation edit rows can leave them out.
     */
    interface ViewPropertyListener {
        fun onContactTypeChanged(item: LocalViewProperty.ContactTypeItem)
        fun onRelationTypeChanged(item: LocalViewProperty.RelationTypeItem)
        fun onMemoChanged(item: LocalViewProperty.MemoItem)
        fun onConfirm()
        fun onClose()
        fun onClickSortOrderItem(item: LocalViewProperty.SortOrderItem) {}
        fun onClickRelationTypeEditItem(item: LocalViewProperty.RelationTypeEditItem) {}
    }

    object ViewPropertyMapper {

        /**
         * Maps each list element by its subtype and keeps the order. For example, contactTypeItems
         * [Email(true), Tel(false)] becomes [RelationTypeItem.Email(true),
         * RelationTypeItem.Tel(false)], and attendance options become ContactTypeItem values in
         * relationTypeItems.
         */
        @JvmStatic
        fun toPropertyFromEvent(eventProperty: ContactSelectionState.Shown): LocalViewProperty {
            // Each when has no else branch, so adding a subtype to a source sealed type stops
            // compilation until a branch is added here; an empty source list gives an empty
            // ArrayList.
            return LocalViewProperty(
                contactTypeItems = eventProperty.contactTypeItems.map { contactTypeItem ->
                    when (contactTypeItem) {
                        is ContactSelectionState.ContactTypeOption.TelvaViaExchange -> LocalViewProperty.RelationTypeItem.TelvaViaExchange(
                            contactTypeItem.isSelected
                        )

                        is ContactSelectionState.ContactTypeOption.Email -> LocalViewProperty.RelationTypeItem.Email(
                            contactTypeItem.isSelected
                        )

                        is ContactSelectionState.ContactTypeOption.Meeting -> LocalViewProperty.RelationTypeItem.Meeting(
                            contactTypeItem.isSelected
                        )

                        is ContactSelectionState.ContactTypeOption.OnlineMeeting -> LocalViewProperty.RelationTypeItem.OnlineMeeting(
                            contactTypeItem.isSelected
                        )

                        is ContactSelectionState.ContactTypeOption.Tel -> LocalViewProperty.RelationTypeItem.Tel(
                            contactTypeItem.isSelected
                        )
                    }
                }.let(::ArrayList),
                relationTypeItems = eventProperty.contactRelationTypeItems.map { attendanceOption ->
                    when (attendanceOption) {
                        is ContactSelectionState.AttendanceOption.Attended -> LocalViewProperty.ContactTypeItem.Attended(
                            attendanceOption.isSelected
                        )

                        is ContactSelectionState.AttendanceOption.Registered -> LocalViewProperty.ContactTypeItem.Registered(
                            attendanceOption.isSelected
                        )
                    }
                }.let(::ArrayList),
                memoItems = eventProperty.memoItems.map { memoOption ->
                    when (memoOption) {
                        is ContactSelectionState.MemoOption.Entered -> LocalViewProperty.MemoItem.Entered(
                            memoOption.isSelected
                        )

                        is ContactSelectionState.MemoOption.NotSpecified -> LocalViewProperty.MemoItem.NotSpecified(
                            memoOption.isSelected
                        )
                    }
                }.let(::ArrayList)
            )
        }

        /**
         * ViewState.Shown supplies no attendance options, so relationTypeItems is always null
         * on this path.
         */
        @JvmStatic
        fun toPropertyFromDetail(detailProperty: ViewState.Shown): LocalViewProperty {
            // Same contact type and memo mapping as toPropertyFromEvent, with ViewState types as
            // the source.
            return LocalViewProperty(
                contactTypeItems = detailProperty.contactTypeItems.map { contactTypeItem ->
                    when (contactTypeItem) {
                        is ViewState.ContactTypeItem.TelvaViaExchange -> LocalViewProperty.RelationTypeItem.TelvaViaExchange(
                            contactTypeItem.isSelected
                        )

                        is ViewState.ContactTypeItem.Email -> LocalViewProperty.RelationTypeItem.Email(
                            contactTypeItem.isSelected
                        )

                        is ViewState.ContactTypeItem.Meeting -> LocalViewProperty.RelationTypeItem.Meeting(
                            contactTypeItem.isSelected
                        )

                        is ViewState.ContactTypeItem.OnlineMeeting -> LocalViewProperty.RelationTypeItem.OnlineMeeting(
                            contactTypeItem.isSelected
                        )

                        is ViewState.ContactTypeItem.Tel -> LocalViewProperty.RelationTypeItem.Tel(
                            contactTypeItem.isSelected
                        )
                    }
                }.let(::ArrayList),
                relationTypeItems = null,
                memoItems = detailProperty.memoItems.map { memoItem ->
                    when (memoItem) {
                        is ViewState.MemoItem.Entered -> LocalViewProperty.MemoItem.Entered(
                            memoItem.isSelected
                        )

                        is ViewState.MemoItem.NotSpecified -> LocalViewProperty.MemoItem.NotSpecified(
                            memoItem.isSelected
                        )
                    }
                }.let(::ArrayList)
            )
        }
    }
}
