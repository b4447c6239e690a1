package app.ui.inputlanguage

import androidx.databinding.ViewDataBinding
import app.callbacks2.ClickListenerDispatcher
import app.ui.click.RowClickListener
import app.ui.databinding2.AbstractRadioRowBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R

@EpoxyModelClass(layout = R.layout.input_language_item_selectable_language_radio_button)
abstract class RadioLanguageModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var languageItem: LanguageItem
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: ActionHandler

    /**
     * languageItem and listener must be set before binding.
     */
    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        when (binding) {
            is AbstractRadioRowBinding -> {
                binding.text.setText(languageItem.language.resId)
                binding.radioButton.isChecked = languageItem.selected
                // The current language's radio has no listener, so tapping it again triggers
                // nothing. The old listener is cleared on rebind.
                if (languageItem.selected) {
                    binding.radioButton.setOnClickListener(null)
                } else {
                    binding.radioButton.setOnClickListener(ClickListenerDispatcher(2, this))
                }
                binding.container.setOnClickListener(RowClickListener(1, binding))
            }
        }
    }
}
