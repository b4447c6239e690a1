/*
 * An abstract Epoxy data-binding model that copies one tag item into a title/subtitle layout. The
 * tag name goes to the subtitle and the creator label to the title.
 */
package app.dispatch2

import androidx.databinding.ViewDataBinding
import app.person.binding.TitleSubtitleBinding
import com.airbnb.epoxy.DataBindingEpoxyModel

abstract class TelvaViaDetailTagEpoxyModel(
    val telvaViaDetailTagItemViewProperty: TelvaViaDetailTagItemViewProperty
) : DataBindingEpoxyModel() {
    final override fun setDataBindingVariables(binding: ViewDataBinding) {
        // A binding of any other type is left untouched, without error.
        if (binding is TitleSubtitleBinding) {
            binding.subtitleText.text = telvaViaDetailTagItemViewProperty.name
            binding.titleText.text = telvaViaDetailTagItemViewProperty.creatorName.text
        }
    }
}
