package app.contact.reply

import app.contact.view.ShowMoreButtonViewProperty
import app.databinding2.TitleTextBinding
import app.callbacks2.ActionClickListener
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel

abstract class MessageFooterModel : DataBindingEpoxyModel() {
    lateinit var viewProperty: ShowMoreButtonViewProperty
    lateinit var listener: ContactActionListener

    /**
     * Sets only the text and click listener. A binding of another type is left untouched.
     */
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        if (binding !is TitleTextBinding) {
            return
        }
        binding.setText(viewProperty.showMoreText)
        val textView = binding.textView
        textView.setOnClickListener(ActionClickListener(4, this))
    }
}
