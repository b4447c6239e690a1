/*
 * Builds the industry text once at construction from main and sub industry, and returns it from
 * toString.
 */
package app.navigation2

import android.content.Context

class IndustryLabel(context: Context, industryMain: String, industrySub: String) : CardDetailBuilder(context) {
    private val industryLabel: String = buildText(CompanyIndustryBuilder(context, industryMain, industrySub))

    override fun toString(): String {
        return industryLabel
    }
}
