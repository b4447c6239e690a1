package app.textsection

import app.navigation2.CardDetailBuilder
import com.welrerio.R

/**
 * A section of the company overview copy made of a ready text; [kind] 2 is the categories section.
 */
class TextSection(
    val kind: Int,
    val text: String,
) : (CardDetailBuilder.TextBuilder.Section) -> Unit {
    override fun invoke(section: CardDetailBuilder.TextBuilder.Section) {
        section.setTitleRes(R.string.company_detail_copy_format_header_category_text)
        section.setText(text)
    }
}
