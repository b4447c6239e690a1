/*
 * Header row model whose layout has no variables, so binding only checks the binding type and does
 * nothing else.
 */
package app.ui.inputlanguage

import androidx.databinding.ViewDataBinding
import app.ui.databinding2.AbstractTextBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R

@EpoxyModelClass(layout = R.layout.input_language_item_header)
abstract class CultureNameModel : DataBindingEpoxyModel() {
    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        // The layout has no variables to bind
        if (binding !is AbstractTextBinding) return
    }
}
