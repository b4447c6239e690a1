/*
 * Binds one contact row of a person's detail screen to a position, a PersonContactViewModel and a
 * PersonContactViewProperty, filling the views declared by LatestCompanyContactSectionBinding.
 * Each setter stores its variable, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under a lock and updates only the view groups whose inputs
 * changed. Row content comes from viewModel.contacts at the given position, and the message thread
 * count comes from the view property. Taps on the row, the reaction area and the message thread
 * area come back through onClick, keyed by callback number.
 */
package app.persondetail.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickCallback
import app.callback.ClickCallback.ClickHandler
import app.model.company.ReactionState
import app.persondetail.PersonContactViewProperty
import app.persondetail.ui.Event
import app.persondetail.ui.PersonContactViewModel
import app.analytics.event.TrackingEvent
import app.util7.DateFormats
import app.toolbar.setVisible
import com.welrerio.R
import java.util.Date

/**
 * Each slot of the bindings array filled by mapBindings is cast to the view type the superclass
 * expects; slot 0, the root layout, is kept separately in rootLayout.
 */
class PersonContactItemBinding private constructor(
    component: DataBindingComponent,
    root: View,
    bindings: Array<Any?>,
) : LatestCompanyContactSectionBinding(
    component,
    root,
    bindings[3] as TextView,
    bindings[7] as TextView,
    bindings[5] as ImageView,
    bindings[9] as ConstraintLayout,
    bindings[10] as TextView,
    bindings[8] as TextView,
    bindings[13] as TextView,
    bindings[12] as ConstraintLayout,
    bindings[11] as Space,
    bindings[14] as Space,
    bindings[4] as TextView,
    bindings[2] as TextView,
    bindings[1] as ImageView,
    bindings[15] as ImageView,
    bindings[6] as TextView,
),
    ClickHandler {
    /**
     * Bits of pending work: 1 position, 2 view model, 4 view property, 8 full refresh. It starts
     * with every bit set until init's invalidateAll narrows it to 8, a bit that every block in
     * executeBindings tests.
     */
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    val itemClickCallback: ClickCallback
    val rootClickCallback: ClickCallback
    val messageClickCallback: ClickCallback

    /**
     * Reserves 18 slots, the highest index used (17) plus one; the three ids in viewIdIndexes fill
     * slots 15 to 17.
     */
    constructor(component: DataBindingComponent, root: View) :
        this(component, root, androidx.databinding.ViewDataBindingAccess.mapBindings(component, root, 18, null, viewIdIndexes))

    init {
        // Each tag is cleared once its view is held in a field, and setRootTag then ties the root
        // view to this binding.
        dateLabel.tag = null
        departmentLabel.tag = null
        attachmentIcon.tag = null
        reactionContainer.tag = null
        reactionText.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        memoView.tag = null
        messageThreadCountView.tag = null
        messageThreadContainer.tag = null
        reactionSpace.tag = null
        noReactionSpace.tag = null
        titleView.tag = null
        typeView.tag = null
        typeIcon.tag = null
        ownerNameView.tag = null
        setRootTag(root)
        // Each callback's number selects a branch of onClick: 1 for the whole row, 2 for the
        // reaction area, 3 for the message thread area; the listeners themselves are attached in
        // executeBindings.
        itemClickCallback = ClickCallback(this, 2)
        rootClickCallback = ClickCallback(this, 1)
        messageClickCallback = ClickCallback(this, 3)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 8 alone makes every block of executeBindings run, so
            // other pending bits add nothing.
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Returns false for every field, so no change inside the bound objects marks this binding
        // dirty; only the setters and invalidateAll do.
        return false
    }

    override fun onClick(index: Int) {
        // Row taps and message thread taps both go to onItemClick; a missing position is treated
        // as 0.
        when (index) {
            1 -> {
                val position = position
                val viewModel = viewModel
                viewModel?.onItemClick(position ?: 0)
            }
            2 -> {
                val position = position
                val viewModel = viewModel
                // A reaction tap does nothing until a view model with a contacts list exists; the
                // tap is then logged before the id of the contact at this position is posted to
                // openReactionEvent.
                if (viewModel != null) {
                    val contactIndex = position ?: 0
                    val contacts = viewModel.contacts.value
                    if (contacts != null) {
                        viewModel.eventLogger.log(TrackingEvent(5))
                        viewModel.openReactionEvent.value = Event(contacts[contactIndex].id)
                    }
                }
            }
            3 -> {
                val position = position
                val viewModel = viewModel
                viewModel?.onItemClick(position ?: 0)
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The ids match those each setter passes to notifyPropertyChanged; any other id returns
        // false, telling the caller the variable was not taken.
        var variableSet = true
        when (variableId) {
            52 -> {
                setPosition(variable as Int?)
            }
            122 -> {
                setViewModel(variable as PersonContactViewModel?)
            }
            123 -> {
                setViewProperty(variable as PersonContactViewProperty?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Each setter ORs in only its own bit, so several changes made before the next rebind are
     * merged into one pass.
     */
    override fun setPosition(position: Int?) {
        this.position = position
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(52)
        requestRebind()
    }

    override fun setViewModel(viewModel: PersonContactViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(122)
        requestRebind()
    }

    override fun setViewProperty(viewProperty: PersonContactViewProperty?) {
        this.viewProperty = viewProperty
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(123)
        requestRebind()
    }

    override fun executeBindings() {
        // The bits are copied and cleared under the lock, so a setter called while views are being
        // written sets fresh bits and requests another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val position = position
        val viewModel = viewModel
        val viewProperty = viewProperty
        // These defaults stand when there is no view model or contacts list: texts null, title,
        // memo, attachment and reaction hidden, and the no-reaction spacer shown.
        var reactionLabel: String? = null
        var titleVal: String? = null
        var memoVal: String? = null
        var ownerNameVal: String? = null
        var departmentNameVal: String? = null
        var startDateStr: String? = null
        var typeLabelResId = 0
        var typeIconResId = 0
        var titleVisibility = 0
        var memoVisibility = 0
        var attachmentVisibility = 0
        var reactionVisibility = 0
        var noReactionVisibility = 0
        var isVisibleMessageThreadCount = false
        var messageThreadCountText: String? = null
        // 0xb covers position, view model or full refresh; a change to the view property alone
        // (value 4) skips this block.
        if (dirtyFlags and 0xbL != 0L) {
            val contactIndex = position ?: 0
            var hasTitleOrAttachment = false
            var hasMemo: Boolean? = null
            var typeIconRes: Int? = null
            var hasAttachmentVal: Boolean? = null
            var hasReaction: Boolean? = null
            var typeLabelRes: Int? = null
            if (viewModel != null) {
                val contactListValue = viewModel.contacts.value
                if (contactListValue != null) {
                    // A contact whose reaction maps to ReactionState.None gets an empty label, and
                    // hasReaction below is false for that same state.
                    reactionLabel = when (
                        val reactionState = ReactionState.createFromPersonReaction(
                            contactListValue[contactIndex].reaction,
                            viewModel.tracker
                        )
                    ) {
                        is ReactionState.None -> ""
                        is ReactionState.Reacted -> reactionState.label
                    }
                }
                // Null and empty titles both count as missing; with no contacts list,
                // hasTitleOrAttachment stays false and the title row is hidden.
                val hasTitle = if (contactListValue != null) {
                    !contactListValue[contactIndex].title.isNullOrEmpty()
                } else {
                    false
                }
                // The title row is also shown when only the attachment icon is there
                hasTitleOrAttachment =
                    hasTitle || contactListValue?.get(contactIndex)?.hasAttachment == true
                if (contactListValue != null) {
                    hasMemo = !contactListValue[contactIndex].memo.isNullOrEmpty()
                    typeIconRes = contactListValue[contactIndex].type.iconResId
                    hasAttachmentVal = contactListValue[contactIndex].hasAttachment
                    hasReaction = when (
                        ReactionState.createFromPersonReaction(
                            contactListValue[contactIndex].reaction,
                            viewModel.tracker
                        )
                    ) {
                        is ReactionState.None -> false
                        is ReactionState.Reacted -> true
                    }
                    val startDate = contactListValue[contactIndex]
                    val startTime: Date? =
                        startDate.startTime
                    // trim drops the trailing space left when startTime is null, so the label then
                    // holds the date alone.
                    startDateStr =
                        "${DateFormats.formatDate(startDate.startDate)} ${if (startTime != null) DateFormats.formatTime(startTime) else ""}".trim()
                    ownerNameVal = contactListValue[contactIndex].owner.userName
                    titleVal = contactListValue[contactIndex].title
                    typeLabelRes = contactListValue[contactIndex].type.labelResId
                    val departmentName =
                        contactListValue[contactIndex].owner.departmentName
                    // A department "Sales" becomes "(Sales)"; a null or empty name gives an empty
                    // label rather than empty brackets.
                    if (departmentName != null && !departmentName.isEmpty()) {
                        departmentNameVal = "($departmentName)"
                    } else {
                        departmentNameVal = ""
                    }
                    memoVal = contactListValue[contactIndex].memo
                }
            }
            // Nulls left by a missing view model or list become false or 0 here.
            val hasMemoValue = hasMemo ?: false
            typeIconResId = typeIconRes ?: 0
            val hasAttachmentValue = hasAttachmentVal ?: false
            val hasReactionValue = hasReaction ?: false
            typeLabelResId = typeLabelRes ?: 0
            dirtyFlags = dirtyFlags or (if (hasTitleOrAttachment) 512L else 256L)
            dirtyFlags = dirtyFlags or (if (hasMemoValue) 32L else 16L)
            dirtyFlags = dirtyFlags or (if (hasAttachmentValue) 8192L else 4096L)
            dirtyFlags = dirtyFlags or (if (hasReactionValue) 2176L else 1088L)
            titleVisibility = if (hasTitleOrAttachment) View.VISIBLE else View.GONE
            memoVisibility = if (hasMemoValue) View.VISIBLE else View.GONE
            attachmentVisibility = if (hasAttachmentValue) View.VISIBLE else View.GONE
            // The two spacers are set opposite to each other, so exactly one of reactionSpace and
            // noReactionSpace is visible.
            noReactionVisibility = if (hasReactionValue) View.GONE else View.VISIBLE
            reactionVisibility = if (hasReactionValue) View.VISIBLE else View.GONE
        }
        // 0xc covers view property or full refresh; without a view property the count text is null
        // and setVisible receives false.
        if (dirtyFlags and 0xcL != 0L) {
            if (viewProperty != null) {
                messageThreadCountText = viewProperty.messageThreadCountText
                isVisibleMessageThreadCount =
                    viewProperty.isMessageThreadCountVisible
            }
        }
        // Views are written only after every value has been computed, using the same bit tests as
        // above.
        if (dirtyFlags and 0xbL != 0L) {
            TextViewBindingAdapter.setText(dateLabel, startDateStr)
            TextViewBindingAdapter.setText(departmentLabel, departmentNameVal)
            attachmentIcon.visibility = attachmentVisibility
            reactionContainer.visibility = reactionVisibility
            TextViewBindingAdapter.setText(reactionText, reactionLabel)
            TextViewBindingAdapter.setText(memoView, memoVal)
            memoView.visibility = memoVisibility
            reactionSpace.visibility = reactionVisibility
            noReactionSpace.visibility = noReactionVisibility
            TextViewBindingAdapter.setText(titleView, titleVal)
            titleView.visibility = titleVisibility
            typeView.setText(typeLabelResId)
            typeIcon.setImageResource(typeIconResId)
            TextViewBindingAdapter.setText(ownerNameView, ownerNameVal)
        }
        // Listeners depend on no variable, so they are attached only on a full refresh.
        if (dirtyFlags and 0x8L != 0L) {
            reactionContainer.setOnClickListener(itemClickCallback)
            rootLayout.setOnClickListener(rootClickCallback)
            messageThreadContainer.setOnClickListener(messageClickCallback)
        }
        if (dirtyFlags and 0xcL != 0L) {
            TextViewBindingAdapter.setText(messageThreadCountView, messageThreadCountText)
            messageThreadContainer.setVisible(isVisibleMessageThreadCount)
        }
    }

    override fun hasPendingBindings(): Boolean {
        // True while any bit is pending, including right after construction.
        return synchronized(this) { dirtyFlags != 0L }
    }

    companion object {
        /**
         * Maps view ids to binding slots for the three views located by id; slots 15 to 17 match
         * the casts in the constructor.
         */
        @JvmField
        val viewIdIndexes = SparseIntArray()

        init {
            viewIdIndexes.put(R.id.userIcon, 15)
            viewIdIndexes.put(R.id.likeIcon, 16)
            viewIdIndexes.put(R.id.messageThreadCountIcon, 17)
        }
    }
}
