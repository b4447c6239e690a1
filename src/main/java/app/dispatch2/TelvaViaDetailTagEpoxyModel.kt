package app.dispatch2

import app.person.binding.TitleSubtitleBinding
import com.airbnb.epoxy.k_2
import w5.m_2

abstract class TelvaViaDetailTagEpoxyModel(
    val telvaViaDetailTagItemViewProperty: TelvaViaDetailTagItemViewProperty
) : k_2() {
    /**
     * Bindings other than TitleSubtitleBinding are left unchanged. The tag name goes in the
     * subtitle and the creator label in the title.
     */
    final override fun H(binding: m_2) {
        if (binding is TitleSubtitleBinding) {
            binding.subtitleText.text = telvaViaDetailTagItemViewProperty.name
            binding.titleText.text = telvaViaDetailTagItemViewProperty.creatorName.text
        }
    }
}
