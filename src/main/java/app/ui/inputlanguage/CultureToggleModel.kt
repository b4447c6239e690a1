package app.ui.inputlanguage

import androidx.databinding.ViewDataBinding
import app.ui.databinding2.AbstractTitleTextBinding
import com.airbnb.epoxy.DataBindingEpoxyModel

abstract class CultureToggleModel : DataBindingEpoxyModel() {
    /**
     * A binding of any other type is ignored without error.
     */
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // The layout has no variables to bind
        if (binding !is AbstractTitleTextBinding) return
    }
}
