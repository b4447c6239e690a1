package app.ui.inputlanguage

import androidx.databinding.ViewDataBinding
import app.ui.databinding2.AbstractTitleTextBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R

/**
 * Default header row model with no variables to bind. Unlike the other models here, its bind
 * method is not final.
 */
@EpoxyModelClass(layout = R.layout.input_language_item_header_default)
abstract class CultureToggleModel : DataBindingEpoxyModel() {
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // The layout has no variables to bind
        if (binding !is AbstractTitleTextBinding) return
    }
}
