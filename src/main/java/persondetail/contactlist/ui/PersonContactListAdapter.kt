/*
 * Renders person-contact rows in a RecyclerView and handles their view type 1 here, while every
 * other view type goes to BaseListAdapter. onCreateViewHolder inflates the row layout into a
 * ContactViewHolder, and onBindViewHolder fills it from the PersonContactItem at that position.
 * Binding also attaches click handlers for the row, the reaction area and the thread-count area.
 * The reaction-area handler calls back into the listener with the contact id.
 */
package persondetail.contactlist.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionClickListener
import app.dialog.MultiClickListener
import app.listeners.ViewActionClickListener
import app.message.contact.ContactListActionLambda
import app.message.contact.MultiAction
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import app.person.binding.PersonDetailItemPersonContactBinding
import app.toolbar.setVisible
import androidx.databinding.DataBindingUtil as BindingInflater
import com.welrerio.R
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import listadapter.BaseListAdapter
import listadapter.ListItems
import persondetail.contactlist.PersonContactListBinder
import personcontact.list.PersonContactListItemViewProperty

/**
 * listener takes navigation requests from ContactListAction tag 0. useCase goes to each new holder
 * for image loading.
 */
class PersonContactListAdapter(
    val listener: PersonContactListActivity,
    val showDepartment: Boolean,
    private val useCase: PersonContactListBinder,
    private val stringResolver: ReactionState.ReactionResolver,
    private val contactMessageThreadCountViewPropertyStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver
) : BaseListAdapter() {

    /**
     * Row model for view type 1. item is lateinit, so it must be assigned before the row is bound,
     * or reading it throws.
     */
    class PersonContactItem : ListItems.ListItem {
        override val viewType: Int get() = 1
        lateinit var item: PersonContactListItemViewProperty
    }

    /**
     * Only view type 1 is bound here. It returns early so the base implementation is not also
     * applied to the same holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val contactItem = items.get(position) as PersonContactItem
            val item = contactItem.item
            val holder = holder as ContactViewHolder
            holder.itemView.setOnClickListener(MultiClickListener(3, MultiAction(this, 3, item)))
            val personContact = item.personContact

            val updatedAt = personContact.owner.lastImageUpdateTime
            // The owner's last image update time is passed along with the user id, so the loader
            // gets a different input whenever the image changes.
            holder.useCase.imageLoader.load(holder.binding.contactOwnerIconView, personContact.owner.userId, updatedAt)
            val owner = personContact.owner
            val name = owner.userName

            val departments = owner.departmentName

            val name2 = name?.let {
                // The " (department)" suffix is added only when showDepartment is false and a
                // department exists. For example, name "A" with department "B" gives "A (B)". A
                // null name leaves the text null.
                val departmentName = if (!showDepartment) {
                    if (departments != null) " ($departments)" else ""
                } else {
                    ""
                }
                it + departmentName
            }

            holder.binding.contactOwnerNameText.setText(name2)
            val type = personContact.type
            holder.binding.contactTypeText.setText(type.textResId)
            holder.binding.contactTypeIcon.setImageResource(type.iconResId)
            holder.binding.startDateTimeText.setText(personContact.startDateTimeString)
            // Each run of CR/LF characters becomes a single space, so "x\r\n\r\ny" shows as "x y"
            // on one line.
            holder.binding.captionText.setText(personContact.caption?.replace("(\r\n|[\r\n])+".toRegex(), " "))
            holder.binding.attachmentIcon.setVisibility(if (personContact.hasAttachment) View.VISIBLE else View.GONE)
            // A tap here runs ContactListAction with tag 0, which navigates using this contact's
            // id.
            holder.binding.reactionArea.setOnClickListener(ActionClickListener(3, ContactListAction(this, 0, item)))

            val reactionState =
                ReactionState.ReactionStateFactory.createFromPersonReaction(personContact.reaction, stringResolver)
            // The reaction area is hidden when there is no reaction and shown with the count text
            // when one exists.
            when (reactionState) {
                is ReactionState.NoReactionState -> {
                    holder.binding.reactionArea.setVisibility(View.GONE)
                }
                is ReactionState.Exist -> {
                    holder.binding.reactionArea.setVisibility(View.VISIBLE)
                    holder.binding.reactionCountText.setText(reactionState.reactionCountText)
                }
            }

            holder.binding.messageThreadCountArea.setVisible(item.isMessageThreadCountVisible)
            holder.binding.messageThreadCountText.setText(item.messageThreadCountText)
            holder.binding.messageThreadCountArea.setOnClickListener(
                ViewActionClickListener(5, ContactListActionLambda(this, 2, item))
            )

            // Applies pending data-binding changes right away, so a recycled row does not briefly
            // show the previous item's values.
            holder.binding.executePendingBindings()
            return
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the view itself. Attaching it here
            // would add it twice.
            val binding = BindingInflater.inflate(
                layoutInflater,
                R.layout.person_detail_item_person_contact,
                parent,
                false,
                null
            ) as PersonDetailItemPersonContactBinding
            return ContactViewHolder(binding, useCase)
        }
        return super.onCreateViewHolder(parent, viewType)
    }
}
