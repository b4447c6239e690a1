/*
 * An Epoxy data-binding model that shows one contact's detail and keeps it current by observing
 * the state store's LiveData while bound. setDataBindingVariables removes any earlier observer,
 * then attaches a new ContactDetailObserver to the binding. unbind removes that observer, so at
 * most one observer per model updates views. All lateinit fields must be assigned before binding,
 * because the observer and bindAttendeeName read the listener, image loader, store and lifecycle
 * owner. bindAttendeeName serves both the owner row and the internal attendee rows.
 */
package contactdetail

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.welrerio.R
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.UserId
import contactdetailstore.ContactDetailStateStore
import app.databinding2.ContactDetailBindingBase
import databinding.ContactDetailViewUserNameWithIconBinding
import app.image.ImageLoader

abstract class ContactFragment : DataBindingEpoxyModel() {
    lateinit var listener: ContactDetailListener
    lateinit var contactId: ContactId
    lateinit var imageLoader: ImageLoader
    lateinit var contactDetailStateStore: ContactDetailStateStore
    lateinit var lifecycleOwner: LifecycleOwner
    private var stateObserver: ContactDetailObserver? = null

    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        when (binding) {
            is ContactDetailBindingBase -> {
                // Removing the earlier observer first means a rebind leaves only one observer
                // writing to the views.
                stateObserver?.let { contactDetailStateStore.state.removeObserver(it) }
                val observer = ContactDetailObserver(this, binding).also { stateObserver = it }
                // observe ties delivery to lifecycleOwner: the latest state arrives once the owner
                // is active, and the observer is removed automatically when the owner is
                // destroyed.
                contactDetailStateStore.state.observe(
                    lifecycleOwner,
                    observer
                )
            }
            else -> {}
        }
    }

    override fun unbind(holder: DataBindingHolder) {
        // Removes the observer and clears the reference before Epoxy recycles the views, so later
        // states cannot write into a holder reused by another model.
        stateObserver?.let { contactDetailStateStore.state.removeObserver(it) }
        stateObserver = null
        super.unbind(holder)
    }

    fun bindAttendeeName(
        binding: ContactDetailViewUserNameWithIconBinding,
        userId: UserId,
        name: String,
        withSeparator: Boolean,
        onClick: () -> Unit,
    ) {
        // The no-image icon is shown while the avatar loads and when loading fails. The result is
        // cropped to a circle.
        imageLoader.loadCardDrawable(userId, null)
            .placeholder(R.drawable.ic_no_image)
            .error(R.drawable.ic_no_image)
            .circleCrop()
            .into(binding.icon)
        val str = if (withSeparator) {
            binding.root.context.getString(R.string.contact_detail_attendee_name_separator)
                .let { name + it }
        } else {
            name
        }
        val spannable = SpannableStringBuilder(str)
        // Only name.length characters are clickable. For a three-letter name with a separator, the
        // span covers indices 0 to 3 and the separator stays plain.
        spannable.setSpan(CallbackSpan(onClick), 0, name.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.nameText.apply {
            text = spannable
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A general clickable span that runs the given lambda. Like AttendeeClickSpan, it keeps the
     * default link drawing but turns off the underline.
     */
    class CallbackSpan(val callback: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            callback.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
