/*
 * Adds a main and a sub industry line, each made of a resource label, a space and the value. An
 * empty value still leaves a non-blank line, which addLine keeps.
 */
package app.navigation2

import android.content.Context
import com.welrerio.R

class IndustryLabels(
    private val context: Context,
    private val mainIndustry: String,
    private val subIndustry: String,
) :
    (CardDetailBuilder.TextBuilder.Section.SectionContent) -> Unit {
    override fun invoke(p1: CardDetailBuilder.TextBuilder.Section.SectionContent) {
        p1.addLine(context.getString(R.string.company_info_industry_main_label_text) + " " + mainIndustry)
        p1.addLine(context.getString(R.string.company_info_industry_sub_label_text) + " " + subIndustry)
    }
}
