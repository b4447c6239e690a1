/*
 * Binds a candidate-selection screen: a header state store supplies two live values that drive a
 * result list and its explanatory message, and a CandidateUiState picks which of four status views
 * is shown. Setters and live-value callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates only the views
 * whose inputs changed. The header's live values are registered inside executeBindings, so their
 * later changes reach onFieldChange only after a pass has run with that header set.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.toolbar.setVisible
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welrerio.R
import com.welrerio.viewcomponent.messageview.MessageView
import databind.BaseBinding
import databind.BindingComponent
import virtualcard.candidate.SolbeRexStateStore
import virtualcard.candidate.SearchResultType
import virtualcard.candidate.ui.CandidateUiState

class VirtualCardFragmentTelvaViaSelectBinding4(
    component: BindingComponent,
    root: View,
    topLayout: ConstraintLayout,
    contentLayout: ConstraintLayout,
    firstMessageView: MessageView,
    loadingLayout: ConstraintLayout,
    progressBar: ProgressBar,
    recyclerView: EpoxyRecyclerView,
    thirdMessageView: MessageView,
    secondMessageView: MessageView,
) : RecyclerListBaseBinding(
    component,
    root,
    topLayout,
    contentLayout,
    firstMessageView,
    loadingLayout,
    progressBar,
    recyclerView,
    thirdMessageView,
    secondMessageView,
) {
    /**
     * Pending-change bits: 0x1 means the isEmpty value changed, 0x2 the resultType value changed,
     * 0x4 the header was replaced, 0x8 the items were replaced, and 0x10 means everything;
     * executeBindings ORs branch bits 0x20 to 0x100 into its local copy only.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    /**
     * 0x10 falls inside every mask executeBindings tests (0x15, 0x16, 0x17, 0x18), so the next
     * pass rewrites all bound views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Slot 0 is the header's isEmpty value and slot 1 its resultType; only fieldId 0 counts, and
     * returning true tells the caller to rebind.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                obj as androidx.lifecycle.i0_2?
                if (fieldId != 0) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            1 -> {
                obj as androidx.lifecycle.i0_2?
                if (fieldId != 0) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        when (variableId) {
            116 -> {
                setHeader(obj as SolbeRexStateStore?)
                return true
            }
            9 -> {
                setItems(obj as CandidateUiState?)
                return true
            }
            else -> return false
        }
    }

    override fun setItems(items: CandidateUiState?) {
        this.mItems = items
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    /**
     * Bit 0x4 makes the next pass re-read and re-register both of the header's live values.
     */
    override fun setHeader(header: SolbeRexStateStore?) {
        this.mHeader = header
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(116)
        requestRebind()
    }

    override fun executeBindings() {
        // Copying and clearing happen in one lock, so changes made during this pass set fresh bits
        // and queue another pass.
        var localFlags = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val headerValue = this.mHeader
        val itemsValue = this.mItems
        var resultType: SearchResultType? = null
        var message: String? = null
        var resultEmpty = false
        var showResultList = false
        if ((0x17L and localFlags) != 0L) {
            val emptyDirty = localFlags and 0x15L
            if (emptyDirty != 0L) {
                val isEmptyData = headerValue?.isEmpty
                // Observes this value in slot 0 so that its changes reach onFieldChange.
                updateLiveDataRegistration(0, isEmptyData)
                val criteriaEmpty = BaseBinding.safeUnbox(isEmptyData?.d() as Boolean?)
                if (emptyDirty != 0L) {
                    localFlags = if (criteriaEmpty) localFlags or 0x100L else localFlags or 0x80L
                }
                // True selects the search-criteria empty text and false the lean-search-criteria
                // text; the text is applied at the end of the pass.
                message = this.thirdMessageView.resources.getString(
                    if (criteriaEmpty) {
                        R.string.virtual_card_select_description_of_search_criteria_result_empty
                    } else {
                        R.string.virtual_card_select_description_of_lean_search_criteria_result_empty
                    }
                )
            }
            if ((localFlags and 0x16L) != 0L) {
                val resultTypeData = headerValue?.resultType
                updateLiveDataRegistration(1, resultTypeData)
                if (resultTypeData != null) {
                    resultType = resultTypeData.d() as SearchResultType?
                }
                // Without a resultType value both stay false, which hides the list and the third
                // message.
                resultEmpty = resultType == SearchResultType.RESULT_EMPTY
                showResultList = resultType == SearchResultType.SHOW_RESULT_LIST
            }
        }
        val itemsDirty = localFlags and 0x18L
        var isLoading = false
        var emptyState = false
        var isError = false
        var isReady = false
        // Idle, null, or any state outside these four leaves all four false.
        if (itemsDirty != 0L) {
            isLoading = itemsValue is CandidateUiState.Loading
            emptyState = itemsValue is CandidateUiState.Empty
            isError = itemsValue is CandidateUiState.Error
            isReady = itemsValue is CandidateUiState.Ready
            if (itemsDirty != 0L) {
                localFlags = if (isLoading) {
                    localFlags or 0x40L
                } else {
                    localFlags or 0x20L
                }
            }
        }
        // 0x20 means not loading. Example: items = Idle sets 0x20, isIdle is true and the first
        // message shows; items = Loading skips this test because showFirstMessage is already true.
        val isIdle = if ((localFlags and 0x20L) != 0L) itemsValue is CandidateUiState.Idle else false
        val visibilityDirty = 0x18L and localFlags
        val showFirstMessage = if (visibilityDirty != 0L) (if (isLoading) true else isIdle) else false
        // The first message shows for Loading or Idle, loadingLayout for Ready, progressBar for
        // Error and the second message for Empty; a null state hides all four.
        if (visibilityDirty != 0L) {
            this.firstMessageView.setVisible(showFirstMessage)
            this.loadingLayout.setVisible(isReady)
            this.progressBar.setVisible(isError)
            this.secondMessageView.setVisible(emptyState)
        }
        // The list shows only for SHOW_RESULT_LIST and the third message only for RESULT_EMPTY;
        // any other type hides both.
        if ((0x16L and localFlags) != 0L) {
            this.recyclerView.setVisible(showResultList)
            this.thirdMessageView.setVisible(resultEmpty)
        }
        if ((localFlags and 0x15L) != 0L) {
            this.thirdMessageView.setMessage(message)
        }
    }

    companion object {
        /**
         * Maps four layout view ids to the fixed indices 7 to 10.
         */
        @JvmField
        val viewIdToIndex: SparseIntArray = SparseIntArray().apply {
            put(R.id.stateTransitionLayout, 7)
            put(R.id.captureNewTelvaViaBtn, 8)
            put(R.id.captureNewTelvaViaBtnIcon, 9)
            put(R.id.captureNewTelvaViaBtnText, 10)
        }
    }
}
