package app.contact.reply

import app.contact.view.ShowMoreButtonViewProperty
import app.databinding2.TitleTextBinding
import app.callbacks2.ActionClickListener
import com.airbnb.epoxy.k_2
import w5.m_2

abstract class MessageFooterModel : k_2() {
    lateinit var viewProperty: ShowMoreButtonViewProperty
    lateinit var listener: ContactActionListener

    /**
     * Sets only the text and click listener. A binding of another type is left untouched.
     */
    override fun H(binding: m_2) {
        if (binding !is TitleTextBinding) {
            return
        }
        binding.setOutline(viewProperty.showMoreText)
        val textView = binding.textView
        textView.setOnClickListener(ActionClickListener(4, this))
    }
}
