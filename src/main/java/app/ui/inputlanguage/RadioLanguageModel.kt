package app.ui.inputlanguage

import androidx.databinding.ViewDataBinding
import app.callbacks2.ClickListenerDispatcher
import app.ui.click.RowClickListener
import app.ui.databinding2.AbstractRadioRowBinding
import com.airbnb.epoxy.DataBindingEpoxyModel

abstract class RadioLanguageModel : DataBindingEpoxyModel() {
    lateinit var languageItem: LanguageItem
    lateinit var listener: ActionHandler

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
