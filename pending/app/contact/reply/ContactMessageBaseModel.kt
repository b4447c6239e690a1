package app.contact.reply

import android.content.res.ColorStateList
import android.view.ViewGroup
import app.contact.view.ContactMessageViewProperty
import app.databinding2.ContactDetailBinding
import app.image.ImageLoader
import app.toolbar.dpToPx
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import androidx.databinding.ViewDataBinding

abstract class ContactMessageBaseModel : DataBindingEpoxyModel() {
    lateinit var viewProperty: ContactMessageViewProperty
    lateinit var listener: ContactActionListener
    lateinit var imageLoader: ImageLoader

    /**
     * Any other binding type is left untouched.
     */
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding !is ContactDetailBinding) {
            return
        }
        // Icon size, margin, padding, tint and listener are all set on every bind, so nothing from
        // an earlier bind of this view carries over. Here that is a 32dp icon, no top margin and a
        // 64dp start inset.
        binding.setContactMessage(viewProperty)
        val root = binding.root
        val viewContext = root.context
        val imageSize = viewContext.dpToPx(32.0f)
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
        marginLayoutParams.topMargin = viewContext2.dpToPx(0.0f)
        commentLayout.layoutParams = marginLayoutParams
        // Only the start padding changes; top, end and bottom are kept.
        commentLayout.setPaddingRelative(root.context.dpToPx(64.0f), commentLayout.paddingTop, commentLayout.paddingEnd, commentLayout.paddingBottom)
        // Messages being edited get the blue tint, all others gray.
        val commentTint = ColorStateList.valueOf(root.context.getColor(if (viewProperty.isEditing) R.color.blue_ebf5fd else R.color.gray_f2f2f2))
        val commentMessageLayout = binding.contentLayout
        commentMessageLayout.setBackgroundTintList(commentTint)
        commentMessageLayout.setOnLongClickListener(ThreadLongClickListener2(this))
        // Runs last; it sets the icon and mention listeners.
        binding.bind(viewProperty, imageLoader, listener)
    }
}
