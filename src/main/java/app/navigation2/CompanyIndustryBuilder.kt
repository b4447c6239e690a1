/*
 * A TextBuilder block that adds one hidden, untitled section holding the main and sub industry
 * lines from IndustryLabels.
 */
package app.navigation2

import android.content.Context

class CompanyIndustryBuilder (
    private val context: Context,
    private val mainIndustry: String,
    private val subIndustry: String,
) :
    (CardDetailBuilder.TextBuilder) -> Unit {
    override fun invoke(p1: CardDetailBuilder.TextBuilder) {
        p1.addSingleContent(IndustryLabels(context, mainIndustry, subIndustry))
    }
}
