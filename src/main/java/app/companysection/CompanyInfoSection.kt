package app.companysection

import app.navigation2.CardDetailBuilder
import app.navigation2.CompanyOverview
import com.welrerio.R

/**
 * A section of the company overview copy; [kind] 1 is the company's site. Without a site the
 * section has no text and is left out of the copy.
 */
class CompanyInfoSection(
    val kind: Int,
    val overview: CompanyOverview,
) : (CardDetailBuilder.TextBuilder.Section) -> Unit {
    override fun invoke(section: CardDetailBuilder.TextBuilder.Section) {
        section.setTitleRes(R.string.company_detail_copy_format_header_url_text)
        section.setText(overview.url)
    }
}
