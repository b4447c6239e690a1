package app.contact.reply

import app.contact.view.ReplyToThreadFormViewProperty
import app.databinding2.ImageTextBinding
import app.image.ImageLoader
import app.callbacks2.ViewClickListener
import com.airbnb.epoxy.k_2
import com.airbnb.epoxy.v_2
import w5.m_2

abstract class ReplyFormBaseModel : k_2() {
    lateinit var viewProperty: ReplyToThreadFormViewProperty
    lateinit var listener: ContactActionListener
    lateinit var imageLoader: ImageLoader

    /**
     * Full bind: loads the user's icon with no update timestamp, styles the label and sets its
     * click listener.
     */
    override fun H(binding: m_2) {
        if (binding !is ImageTextBinding) {
            return
        }
        val viewContext = binding.e.context
        val imageCreator = imageLoader.loadCardDrawable(viewProperty.myUserId, null)
        imageCreator.c()
        imageCreator.i(2131231456)
        imageCreator.x(2131231456)
        imageCreator.Q(binding.icon)
        val text = viewContext.getText(viewProperty.highlighting.textRes)
        val textView = binding.label
        textView.text = text
        // Label text, colour and background all come from the current highlighting.
        textView.setTextColor(y4.a_2.b_2.a(viewContext, viewProperty.highlighting.textColorRes))
        textView.setBackground(y4.a_2.a_3.b(viewContext, viewProperty.highlighting.backgroundRes))
        textView.setOnClickListener(ViewClickListener(7, this))
    }

    /**
     * Given the previous model, only the label is refreshed. The icon and click listener from the
     * full bind stay as they were.
     */
    override fun I(binding: m_2, previousModel: v_2<*>) {
        if (binding !is ImageTextBinding) {
            return
        }
        val viewContext = binding.e.context
        val text = viewContext.getText(viewProperty.highlighting.textRes)
        val textView = binding.label
        textView.text = text
        textView.setTextColor(y4.a_2.b_2.a(viewContext, viewProperty.highlighting.textColorRes))
        textView.setBackground(y4.a_2.a_3.b(viewContext, viewProperty.highlighting.backgroundRes))
    }
}
