package app.contact.reply

import android.content.res.ColorStateList
import android.view.ViewGroup
import app.contact.view.ContactMessageViewProperty
import app.databinding2.ContactDetailBinding
import app.image.ImageLoader
import app.persondetail.ui.PersonLongClickListener
import app.toolbar.dpToPx
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import androidx.databinding.ViewDataBinding

abstract class RepresentativeMessageBaseModel : DataBindingEpoxyModel() {
    lateinit var viewProperty: ContactMessageViewProperty
    lateinit var listener: ContactActionListener
    lateinit var imageLoader: ImageLoader

    /**
     * Same steps as ContactMessageBaseModel, but with a 40dp icon, a 24dp top margin and a 16dp
     * start inset.
     */
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding !is ContactDetailBinding) {
            return
        }
        // Every dimension is assigned on each bind, so a reused view keeps no values from an
        // earlier bind.
        binding.setContactMessage(viewProperty)
        val root = binding.root
        val viewContext = root.context
        val imageSize = viewContext.dpToPx(40.0f)
        val imageLayout = binding.userIcon
        // Throws if the icon has no layout params yet.
        val baseLayoutParams = imageLayout.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        baseLayoutParams.width = imageSize
        baseLayoutParams.height = imageSize
        imageLayout.layoutParams = baseLayoutParams
        val commentLayout = binding.commentContainer
        // Throws ClassCastException unless the container's params support margins.
        val marginLayoutParams = commentLayout.layoutParams as ViewGroup.MarginLayoutParams
        val viewContext2 = root.context
        marginLayoutParams.topMargin = viewContext2.dpToPx(24.0f)
        commentLayout.layoutParams = marginLayoutParams
        // Only the start padding changes; top, end and bottom are kept.
        commentLayout.setPaddingRelative(root.context.dpToPx(16.0f), commentLayout.paddingTop, commentLayout.paddingEnd, commentLayout.paddingBottom)
        val commentTint = ColorStateList.valueOf(root.context.getColor(if (viewProperty.isEditing) R.color.blue_ebf5fd else R.color.gray_f2f2f2))
        val commentMessageLayout = binding.contentLayout
        commentMessageLayout.setBackgroundTintList(commentTint)
        // Uses PersonLongClickListener instead of ThreadLongClickListener2.
        commentMessageLayout.setOnLongClickListener(PersonLongClickListener(1, this))
        binding.bind(viewProperty, imageLoader, listener)
    }
}
