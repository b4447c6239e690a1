package app.descriptionsection

import app.navigation2.CardDetailBuilder
import app.navigation2.CompanyOverview
import com.welrerio.R

/**
 * A section of the company overview copy; [kind] 2 is the company's description.
 */
class DescriptionSection(
    val kind: Int,
    val overview: CompanyOverview,
) : (CardDetailBuilder.TextBuilder.Section) -> Unit {
    override fun invoke(section: CardDetailBuilder.TextBuilder.Section) {
        section.setTitleRes(R.string.company_detail_copy_format_header_description_text)
        section.setText(overview.description)
    }
}
