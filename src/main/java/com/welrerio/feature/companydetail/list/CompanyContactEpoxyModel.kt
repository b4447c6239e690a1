/*
 * Binds one LatestCompanyContactState to a contact row: texts, icon, visibility flags, the owner's
 * image, the reaction area and the message thread count. Clicks on the mail action, the reaction
 * view and the thread count area forward the state's contactId to the listener. The state and
 * userUseCase values must be assigned before binding, or the lateinit access throws.
 */
package com.welrerio.feature.companydetail.list

import android.view.View
import app.binding.CompanyContactItemBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.feature.companydetail.LatestCompanyContactState
import app.toolbar.setVisible
import androidx.databinding.ViewDataBinding
import app.user.UserUseCase
import app.model.company.ReactionState as LorbeRaViewProperty

abstract class CompanyContactEpoxyModel() : DataBindingEpoxyModel() {

    /**
     * Must be assigned before the model is bound. Every bind reads from it.
     */
    lateinit var state: LatestCompanyContactState
    lateinit var userUseCase: UserUseCase
    /**
     * Exposed as a plain field. While it is null, the click handlers do nothing.
     */
    @JvmField var listener: CompanyContactItemListener? = null

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Any other binding type is ignored, and nothing is bound.
        val binding = holder as? CompanyContactItemBinding ?: return
        // The mail callback receives state.contactId as its argument.
        binding.contactMailAction.setOnClickListener { listener?.onMailClick(state.contactId) }
        // This view is hidden under NoReactionState, so the click can only fire while reactions
        // exist.
        binding.foregroundFavoriteReport.setOnClickListener { listener?.onMessageClick(state.contactId) }
        binding.companyContactIcon.setImageResource(state.type.iconResId)
        binding.companyContactKind.setText(state.type.textResId)
        binding.companyContactName.text = state.contactId
        binding.companyContactDate.text = state.dateText
        // Date visibility comes from titleVisibility, not from a date-specific flag.
        binding.companyContactDate.visibility = if (state.titleVisibility) View.VISIBLE else View.GONE
        binding.companyContactAttachment.visibility = if (state.attachmentIconVisibility) View.VISIBLE else View.GONE
        binding.companyContactOwner.text = state.ownerName
        binding.companyContactDepartment.apply {
            visibility = if (state.ownerDepartmentVisibility) View.VISIBLE else View.GONE
            text = state.ownerDepartmentText
        }
        binding.companyContactText.apply {
            visibility = if (state.memoVisibility) View.VISIBLE else View.GONE
            text = state.memo
        }
        // Loads the owner's picture into userIcon, keyed by ownerId and the time the image was
        // last updated.
        userUseCase.loadUserImageAt(
            binding.userIcon,
            state.ownerId,
            state.ownerLastImageUpdateTime
        )

        // NoReactionState hides the reaction view and icon and shows noReportFrame instead. Exist
        // does the reverse and fills in the count text. The cast repeats the type this branch has
        // already matched.
        when (state.lorbeRaViewProperty) {
            is LorbeRaViewProperty.NoReactionState -> {
                binding.foregroundFavoriteReport.visibility = View.GONE
                binding.foregroundFavoriteIcon.visibility = View.GONE
                binding.noReportFrame.visibility = View.VISIBLE
            }
            is LorbeRaViewProperty.Exist -> {
                binding.foregroundFavoriteReport.visibility = View.VISIBLE
                binding.foregroundFavoriteIcon.visibility = View.VISIBLE
                binding.noReportFrame.visibility = View.GONE
                binding.foregroundFavoriteText.text =
                    (state.lorbeRaViewProperty as LorbeRaViewProperty.Exist).reactionCountText
            }
        }
        // Inside this block, setVisible and the click handler apply to the count area itself. The
        // count text is set on the separate messageThreadCount view through the binding.
        with(binding.messageThreadCountArea) {
            setVisible(state.messageThreadCountViewProperty.isMessageThreadCountVisible)
            binding.messageThreadCount.text =
                state.messageThreadCountViewProperty.messageThreadCountText
            setOnClickListener { listener?.onMessageClick(state.contactId) }
        }
        // Applies pending data binding changes now instead of on the next frame, so the row is
        // complete when it is shown.
        binding.executePendingBindings()
    }

    interface CompanyContactItemListener {
        fun onCallClick(contactId: String)
        fun onMailClick(email: String)
        fun onMessageClick(contactId: String)
    }
}
