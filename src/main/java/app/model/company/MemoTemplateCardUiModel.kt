package app.model.company

import com.welrerio.domain.entity.ContactMemoTemplate

/**
 * One contact memo template as a card of the template list; the default template comes first.
 */
class MemoTemplateCardUiModel(val template: ContactMemoTemplate) {
    val displayOrder: Int get() = if (template.isDefault) 0 else 1
}
