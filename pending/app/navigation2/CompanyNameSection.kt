package app.navigation2

import com.welrerio.R

/**
 * A section of the company overview copy; [kind] 0 is the company name section.
 */
class CompanyNameSection(
    val kind: Int,
    val overview: CompanyOverview,
) : (CardDetailBuilder.TextBuilder.Section) -> Unit {
    override fun invoke(section: CardDetailBuilder.TextBuilder.Section) {
        section.setTitleRes(R.string.company_detail_copy_format_header_name_text)
        section.setText(overview.name)
    }
}
