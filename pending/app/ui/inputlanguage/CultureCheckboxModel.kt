package app.ui.inputlanguage

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.jalderio.LanguageSetting.MultipleLanguageSetting
import app.callbacks2.ActionClickListener2
import app.detail.ClickHandler
import app.ui.databinding2.ViewHolderItemBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.constant.JaldeRio

@EpoxyModelClass(layout = R.layout.input_language_item_selectable_language_checkbox)
abstract class CultureCheckboxModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var language: JaldeRio
    @EpoxyAttribute lateinit var selectedLanguage: MultipleLanguageSetting
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: ActionHandler

    /**
     * language, selectedLanguage and listener must be set before binding, or an
     * UninitializedPropertyAccessException is thrown.
     */
    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        when (binding) {
            is ViewHolderItemBinding -> {
                val culture = selectedLanguage
                val current = language
                // A row counts as selected when it matches either the first or the second
                // language.
                val isSelected = current == culture.firstLanguage || current == culture.secondLanguage
                binding.text.setText(current.resId)
                binding.checkBox.isChecked = isSelected
                val handler = ClickHandler(1, this)
                binding.checkBox.setOnClickListener(handler)
                binding.checkBox.isClickable = (isSelected.not() || selectedLanguage.isBothEnabled.not().not())
                val listener = ActionClickListener2(2, binding)
                binding.container.setOnClickListener(listener)
                // When both languages are enabled, only the selected rows stay enabled, so no
                // third language can be chosen.
                binding.container.isEnabled = (selectedLanguage.isBothEnabled.not() || isSelected)
                binding.checkBox.isEnabled = (if ((selectedLanguage.isBothEnabled.not() || isSelected).not()) false else true)

                val context = binding.root.context
                val color = ContextCompat.getColor(
                    context,
                    if (selectedLanguage.isBothEnabled && !isSelected) R.color.gray_bdbdbd else R.color.black
                )
                binding.text.setTextColor(color)
            }
        }
    }
}
