/*
 * Binds the reply-to-thread form row: the current user's circular icon and a label whose text,
 * color and background come from viewProperty.highlighting. The full bind sets everything. The
 * diff bind keeps the loaded icon when the previous model is also a ReplyFormBaseModel with the
 * same myUserId, and otherwise falls back to the full bind. The three lateinit fields must be set
 * before either bind runs.
 */
package app.contact.reply

import androidx.core.content.ContextCompat
import app.contact.view.ReplyToThreadFormViewProperty
import app.databinding2.ImageTextBinding
import app.image.ImageLoader
import app.callbacks2.ViewClickListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import androidx.databinding.ViewDataBinding

abstract class ReplyFormBaseModel : DataBindingEpoxyModel() {
    lateinit var viewProperty: ReplyToThreadFormViewProperty
    lateinit var listener: ContactActionListener
    lateinit var imageLoader: ImageLoader

    /**
     * Full bind: loads the user's icon, styles the label and sets its
     * click listener.
     */
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding !is ImageTextBinding) {
            return
        }
        val viewContext = binding.root.context
        val imageCreator = imageLoader.loadUserIconImage(viewProperty.myUserId)
        imageCreator.circleCrop()
        imageCreator.error(2131231456)
        imageCreator.placeholder(2131231456)
        imageCreator.into(binding.icon)
        // textRes, textColorRes and backgroundRes are resource ids, resolved against the view's
        // context at bind time.
        val text = viewContext.getText(viewProperty.highlighting.textRes)
        val textView = binding.label
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(viewContext, viewProperty.highlighting.textColorRes))
        textView.setBackground(ContextCompat.getDrawable(viewContext, viewProperty.highlighting.backgroundRes))
        // A new listener holding this model is set on every bind and replaces the one that held
        // the earlier model.
        textView.setOnClickListener(ViewClickListener(7, this))
    }

    /**
     * Given the previous model, the label and click listener are refreshed. The icon from the
     * full bind stays as it was unless the user id changed.
     */
    override fun setDataBindingVariables(binding: ViewDataBinding, previousModel: EpoxyModel<*>) {
        if (binding !is ImageTextBinding) {
            return
        }
        // For example, if myUserId changes from one user to another, or the previous model is a
        // different type, the icon is loaded again.
        if (previousModel !is ReplyFormBaseModel || previousModel.viewProperty.myUserId != viewProperty.myUserId) {
            setDataBindingVariables(binding)
            return
        }
        val viewContext = binding.root.context
        // This repeats the label styling of the full bind, so the two copies must stay in step.
        val text = viewContext.getText(viewProperty.highlighting.textRes)
        val textView = binding.label
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(viewContext, viewProperty.highlighting.textColorRes))
        textView.setBackground(ContextCompat.getDrawable(viewContext, viewProperty.highlighting.backgroundRes))
        textView.setOnClickListener(ViewClickListener(7, this))
    }
}
