package app.ui.inputlanguage

import androidx.databinding.ViewDataBinding
import app.jalderio.LanguageSetting
import app.ui.databinding2.AbstractSwitchBinding
import app.virtualcard.share.UrlSettingsClickListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import kotlin.NoWhenBranchMatchedException

@EpoxyModelClass(layout = R.layout.input_language_item_multiple_toggle)
abstract class SwitchLanguageModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var selectedLanguage: LanguageSetting
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: ActionHandler

    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        when (binding) {
            is AbstractSwitchBinding -> {
                // The switch is on only for MultipleLanguageSetting. Any other LanguageSetting
                // subtype throws NoWhenBranchMatchedException.
                val isBoth = when (selectedLanguage) {
                    is LanguageSetting.MultipleLanguageSetting -> true
                    is LanguageSetting.SingleLanguageSetting -> false
                    else -> throw NoWhenBranchMatchedException()
                }
                binding.switchButton.isChecked = isBoth
                // selectedLanguage and listener must be set before binding.
                binding.switchButton.setOnClickListener(UrlSettingsClickListener(binding, 1, this))
            }
        }
    }
}
